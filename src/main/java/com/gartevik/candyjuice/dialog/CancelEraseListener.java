package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Only closes the dialog; eraseReady and holdTimer are left untouched.
 */
class CancelEraseListener extends ClickListener {
    final EraseProgressDialog f;

    CancelEraseListener(EraseProgressDialog f) {
        this.f = f;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        f.screen.gameData.sounds.play("buttondown", 0.15f);
        f.screen.gameData.music.restoreVolume();
        f.hide();
        super.clicked(event, x, y);
    }
}
