/*
 * Closes a BuyDialog when its close button is clicked. It plays the click sound, restores the
 * music volume, starts the hide animation, then calls the dialog's dismiss callback.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DialogCloseListener extends ClickListener {
    final BuyDialog dialog;

    DialogCloseListener(BuyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.screen.gameData.sounds.play("buttondown", 0.15f);
        dialog.screen.gameData.music.restoreVolume();
        dialog.hide();

        // The callback is optional; when no listener is set, only the hide runs.
        if (dialog.listener != null) {
            dialog.listener.onDismiss();
        }

        super.clicked(event, x, y);
    }
}
