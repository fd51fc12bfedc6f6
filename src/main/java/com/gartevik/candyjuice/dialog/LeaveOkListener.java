/*
 * Okay handler for the leave dialog; it calls exit on the engine reached through the dialog's
 * stage and game, without hiding the dialog first.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LeaveOkListener extends ClickListener {
    private final LeaveDialog dialog;

    LeaveOkListener(LeaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.screen.game.engine.exit();
        super.clicked(event, x, y);
    }
}
