package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class EraseTouchListener extends InputListener {
    final EraseProgressDialog f;

    EraseTouchListener(EraseProgressDialog f) {
        this.f = f;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        f.screen.gameData.sounds.play("buttondown", 0.15f);
        f.screen.gameData.music.restoreVolume();
        f.holdTimer.reset();
        f.holdTimer.resume();
        // Returning true claims the touch, so this listener receives touchUp.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        f.screen.gameData.sounds.play("buttondown", 0.15f);
        f.screen.gameData.music.restoreVolume();
        // erase only if the button was held until the timer fired
        if (f.eraseReady) {
            f.eraseProgress();
        }
        // Stops and resets the timer and clears the flag, so every press starts from zero.
        f.holdTimer.pause();
        f.holdTimer.reset();
        f.eraseReady = false;
        super.touchUp(event, x, y, pointer, button);
    }
}
