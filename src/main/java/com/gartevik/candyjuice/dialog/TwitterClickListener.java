/*
 * Pause dialog listener that holds the dialog reference but does nothing when its button is
 * tapped: no sound, tracking or navigation.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Ignores clicks entirely, not even calling super.clicked.
 */
class TwitterClickListener extends ClickListener {
    final PauseDialog dialog;

    TwitterClickListener(PauseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
    }
}
