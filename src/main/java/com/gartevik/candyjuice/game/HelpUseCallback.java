/*
 * Timer callback that ends a help session: it reloads the board snapshot taken before help was
 * shown, unlocks input, swaps the active help button back for the normal one, and resumes the game
 * last.
 */
package com.gartevik.candyjuice.game;

import com.gartevik.candyjuice.timer.Callback;

class HelpUseCallback implements Callback {
    final HelpButtonListener listener;
    private final String serialized;

    HelpUseCallback(HelpButtonListener listener, String serialized) {
        this.listener = listener;
        this.serialized = serialized;
    }

    @Override
    public void call() {
        listener.screen.loadBoard(serialized);
        listener.screen.interactive = true;
        listener.screen.helpActiveButton.setVisible(false);
        listener.screen.helpUseImage.setVisible(false);
        listener.screen.helpButton.setVisible(true);

        listener.screen.resumeGame();
    }
}
