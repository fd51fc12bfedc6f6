/*
 * Restarts the intro tap animation at 36 fps and passes its end to SecondIntroListener, leaving
 * introCon as it is.
 */
package com.gartevik.candyjuice.game;

class SecondIntroRunnable implements Runnable {
    final LevelScreen screen;

    SecondIntroRunnable(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.introTap.playAtFps(36, false);
        screen.introTap.reset();
        screen.introTap.setListener(new SecondIntroListener(this));
    }
}
