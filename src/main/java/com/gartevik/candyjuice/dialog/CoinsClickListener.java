/*
 * Switches the player from the pause dialog's coins button to the shop. The pause dialog is hidden
 * first, so the shop dialog shown next is the one left on screen.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Hides this dialog and opens the shop dialog, then calls screen.pauseGame().
 */
class CoinsClickListener extends ClickListener {
    final PauseDialog dialog;

    CoinsClickListener(PauseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.hide();
        dialog.stage.gameData.sounds.play("buttondown", 0.15f);
        dialog.stage.shopDialog.show();
        // The game is paused after the shop is shown, and the superclass runs last.
        dialog.screen.pauseGame();
        super.clicked(event, x, y);
    }
}
