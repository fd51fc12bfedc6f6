package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Ignores clicks entirely, not even calling super.clicked.
 */
class EmptyClickListener extends ClickListener {
    final PauseDialog o;

    EmptyClickListener(PauseDialog o) {
        this.o = o;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
    }
}
