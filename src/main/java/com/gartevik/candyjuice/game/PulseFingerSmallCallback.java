/*
 * Timer callback scheduled by SecondIntroListener; it reaches the screen through the listener's
 * runnable and calls pulseTutorialFingerSmall.
 */
package com.gartevik.candyjuice.game;

import com.gartevik.candyjuice.timer.Callback;

class PulseFingerSmallCallback implements Callback {
    final SecondIntroListener listener;

    PulseFingerSmallCallback(SecondIntroListener listener) {
        this.listener = listener;
    }

    @Override
    public void call() {
        listener.runnable.screen.pulseTutorialFingerSmall();
    }
}
