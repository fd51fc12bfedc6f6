/*
 * Runnable that removes the given label from its parent when run; the screen reference is only
 * stored.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

class RemoveLabelRunnable implements Runnable {
    final LevelScreen screen;
    private final Label label;

    RemoveLabelRunnable(LevelScreen screen, Label label) {
        this.screen = screen;
        this.label = label;
    }

    @Override
    public void run() {
        label.remove();
    }
}
