package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NoOpClickListener extends ClickListener {
    final MenuScreen menuScreen;

    NoOpClickListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    /**
     * Clicks do nothing here: unlike the other menu listeners, there is no sound and no
     * super.clicked.
     */
    public void clicked(InputEvent event, float x, float y) {
    }
}
