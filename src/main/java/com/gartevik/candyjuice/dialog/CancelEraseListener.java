/*
 * Handles a click on the erase dialog's Cancel button: it plays the button sound, restores the
 * music volume and runs the dialog's hide animation, leaving progress untouched.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CancelEraseListener extends ClickListener {
    final EraseProgressDialog dialog;

    CancelEraseListener(EraseProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.screen.gameData.sounds.play("buttondown", 0.15f);
        dialog.screen.gameData.music.restoreVolume();
        dialog.hide();
        super.clicked(event, x, y);
    }
}
