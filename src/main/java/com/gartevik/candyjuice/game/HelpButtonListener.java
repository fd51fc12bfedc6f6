/*
 * Handles taps on the help button. With coins above zero and an interactive screen, it locks
 * input, swaps in the active help button with a coin animation, pauses the game, snapshots the
 * board and asks the screen to show help. If help was used, one coin is spent and HelpUseCallback
 * restores the snapshot when a timer of 5 fires; otherwise the game resumes and the buttons are
 * put back at once. In any other case, including a non-interactive screen with coins left, it
 * plays a sound, pauses and shows the out-of-coins dialog.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.timer.Timer;
import com.gartevik.candyjuice.timer.TimerManager;

class HelpButtonListener extends ClickListener {
    final LevelScreen screen;

    HelpButtonListener(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        System.out.println("heml:" + screen.gameData.otherData.coins);
        if (screen.gameData.otherData.coins > 0 && screen.interactive) {
            // Clearing interactive also stops pipe rotations, since LevelBoardListener checks it,
            // until help ends.
            screen.interactive = false;
            screen.helpActiveButton.setVisible(true);
            screen.helpUseImage.setVisible(true);
            // The coin image starts just below the active button, with a gap of 5 scaled by
            // GameConfig.fitScale.
            screen.helpUseImage.setY(screen.helpActiveButton.getY() - screen.helpUseImage.getHeight() - 5 * GameConfig.fitScale);
            // Alpha goes back to 1 because an earlier fadeOut on this image left it at 0.
            screen.helpUseImage.setColor(1, 1, 1, 1);
            // Both actions last 0.5 seconds, so the image reaches the help button's position just
            // as it becomes invisible.
            screen.helpUseImage.addAction(
                    Actions.parallel(
                            Actions.moveTo(screen.helpButton.getX(), screen.helpButton.getY(), 0.5f),
                            Actions.fadeOut(0.5f)
                    ));

            screen.helpButton.setVisible(false);

            screen.pauseGame();
            // The snapshot is taken before showHelp runs, so the callback can later restore the
            // board as it was at the tap.
            String serialized = screen.serializeBoard();
            boolean coinUsed = screen.showHelp();
            // The coin is deducted only when showHelp reports it was used; otherwise the game
            // resumes and the help UI is put back at once.
            if (coinUsed) {
                TimerManager.addTimer(new Timer(5, false, new HelpUseCallback(this, serialized)));
                screen.gameData.addCoins(-1);
            } else {
                screen.resumeGame();
                screen.interactive = true;
                screen.helpActiveButton.setVisible(false);
                screen.helpUseImage.setVisible(false);
                screen.helpButton.setVisible(true);
            }

        } else {
            screen.gameData.sounds.play("buttondown", 0.15f);
            screen.pauseGame();
            screen.outOfCoinsDialog.show();
        }
        super.clicked(event, x, y);
    }
}
