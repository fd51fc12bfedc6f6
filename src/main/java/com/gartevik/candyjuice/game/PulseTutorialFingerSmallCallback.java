/*
 * Timer callback that calls pulseTutorialFingerSmall on the screen it holds directly, with no
 * listener chain in between.
 */
package com.gartevik.candyjuice.game;

import com.gartevik.candyjuice.timer.Callback;

class PulseTutorialFingerSmallCallback implements Callback {
    final LevelScreen screen;

    PulseTutorialFingerSmallCallback(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call() {
        screen.pulseTutorialFingerSmall();
    }
}
