/*
 * Starts the intro tap animation at 36 fps, turns introCon to 90 degrees at half opacity, and
 * hands the animation's end to RotateIntroListener.
 */
package com.gartevik.candyjuice.game;

class IntroTapRunnable implements Runnable {
    final LevelScreen screen;

    IntroTapRunnable(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.introTap.playAtFps(36, false);
        screen.introTap.reset();
        screen.introCon.setRotation(90);
        screen.introCon.getColor().a = 0.5f;
        screen.introTap.setListener(new RotateIntroListener(this));
    }
}
