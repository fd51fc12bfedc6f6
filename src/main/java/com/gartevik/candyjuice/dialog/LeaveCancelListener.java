/*
 * Click handler for the leave dialog's Cancel button; it only starts the dialog's close animation
 * and leaves the game running.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LeaveCancelListener extends ClickListener {
    private final LeaveDialog dialog;

    LeaveCancelListener(LeaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.hide();
        super.clicked(event, x, y);
    }
}
