package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OutOfCoinsCloseListener extends ClickListener {
    private final OutOfCoinsDialog dialog;

    OutOfCoinsCloseListener(OutOfCoinsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.screen.gameData.sounds.play("buttondown",.15f);
        // Only the close path resumes the level. The shop path does not.
        dialog.state.resumeGame();
        dialog.hide();
        super.clicked(event, x, y);
    }
}
