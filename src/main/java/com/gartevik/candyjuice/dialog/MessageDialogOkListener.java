/*
 * OK click handler: plays the button sound, starts the dialog's hide animation and then calls the
 * dismiss listener, which therefore runs at once while the dialog is still animating out.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MessageDialogOkListener extends ClickListener {
    private final MessageDialog dialog;

    MessageDialogOkListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.screen.gameData.sounds.play("buttondown",.15f);
        dialog.hide();
        if (dialog.listener != null) {
            dialog.listener.onDismiss();
        }

        super.clicked(event, x, y);
    }
}
