/*
 * Runnable run at the end of RotateIntroListener's action sequence; it pulses the tutorial finger
 * on the intro runnable's screen.
 */
package com.gartevik.candyjuice.game;

class PulseFingerRunnable implements Runnable {
    final RotateIntroListener listener;

    PulseFingerRunnable(RotateIntroListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.runnable.screen.pulseTutorialFinger();
    }
}
