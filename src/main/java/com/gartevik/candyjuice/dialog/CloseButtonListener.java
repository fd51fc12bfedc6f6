package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.game.LevelScreen;

/**
 * Starts the level popup, then closes the dialog. screen must be a LevelScreen, or the cast
 * throws ClassCastException.
 */
class CloseButtonListener extends ClickListener {
    final PlayMoreDialog dialog;

    CloseButtonListener(PlayMoreDialog playMoreDialog) {
        this.dialog = playMoreDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.dialog.screen.gameData.sounds.play("buttondown", 0.15f);

        ((LevelScreen)this.dialog.screen).startLevelPopup();

        this.dialog.hide();

        super.clicked(event, x, y);
    }
}
