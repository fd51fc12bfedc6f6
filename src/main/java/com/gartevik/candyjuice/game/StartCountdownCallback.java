/*
 * Timer callback that starts the level screen's countdown when its timer fires.
 */
package com.gartevik.candyjuice.game;

import com.gartevik.candyjuice.timer.Callback;

class StartCountdownCallback implements Callback {
    final LevelScreen screen;

    StartCountdownCallback(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call() {
        screen.startCountdown();
    }
}
