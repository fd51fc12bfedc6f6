/*
 * Timer callback that calls pulseTutorialFinger on the screen it holds directly, with no listener
 * chain in between.
 */
package com.gartevik.candyjuice.game;

import com.gartevik.candyjuice.timer.Callback;

class PulseTutorialFingerCallback implements Callback {
    final LevelScreen screen;

    PulseTutorialFingerCallback(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call() {
        screen.pulseTutorialFinger();
    }
}
