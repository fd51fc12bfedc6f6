package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.game.LevelScreen;

/**
 * Closes the dialog, then resumes the game. screen must be a LevelScreen, or the cast throws
 * ClassCastException.
 */
class PlayMoreButtonListener extends ClickListener {
    final PlayMoreDialog dialog;

    PlayMoreButtonListener(PlayMoreDialog playMoreDialog) {
        this.dialog = playMoreDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.dialog.screen.gameData.sounds.play("buttondown", 0.15f);

        this.dialog.hide();

        ((LevelScreen)this.dialog.screen).resumeGame();

        super.clicked(event, x, y);
    }
}
