package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class EraseTouchListener extends InputListener {
    final EraseProgressDialog dialog;

    EraseTouchListener(EraseProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        dialog.screen.gameData.sounds.play("buttondown", 0.15f);
        dialog.screen.gameData.music.restoreVolume();
        dialog.holdTimer.reset();
        dialog.holdTimer.resume();
        // Returning true claims the touch, so this listener receives touchUp.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        dialog.screen.gameData.sounds.play("buttondown", 0.15f);
        dialog.screen.gameData.music.restoreVolume();
        // erase only if the button was held until the timer fired
        if (dialog.eraseReady) {
            dialog.eraseProgress();
        }
        // Stops and resets the timer and clears the flag, so every press starts from zero.
        dialog.holdTimer.pause();
        dialog.holdTimer.reset();
        dialog.eraseReady = false;
        super.touchUp(event, x, y, pointer, button);
    }
}
