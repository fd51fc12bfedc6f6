/*
 * Runnable that writes "1" into the label given at construction each time it runs; the screen
 * reference is only stored.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

class CountdownOneRunnable implements Runnable {
    final LevelScreen screen;
    private final Label label;

    CountdownOneRunnable(LevelScreen screen, Label label) {
        this.screen = screen;
        this.label = label;
    }

    @Override
    public void run() {
        label.setText("1");
    }
}
