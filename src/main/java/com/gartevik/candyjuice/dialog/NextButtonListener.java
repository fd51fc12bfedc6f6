/*
 * Next button handler for the win dialog. It plays the click sound, completes the level on the
 * level screen, may re-show the hint label, then hides the dialog.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NextButtonListener extends ClickListener {
    final WinDialog dialog;

    NextButtonListener(WinDialog winDialog) {
        this.dialog = winDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.dialog.game.gameData.sounds.play("buttondown", 0.15f);
        this.dialog.game.completeLevel();

        // Re-shows the hint label that WinDialog.refreshLabels hid, once the episode is above 1 or
        // the level above 10.
        if((this.dialog.game.episode>1 || this.dialog.game.level > 10) && !this.dialog.hintLabel.isVisible())
            this.dialog.hintLabel.setVisible(true);

        this.dialog.hideDialog();
        super.clicked(event, x, y);
    }
}
