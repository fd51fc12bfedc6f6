/*
 * Click handler that asks the social service for fbLogin and plays the button sound at volume
 * 0.15, logging no analytics event.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PlayButtonListener extends ClickListener {
    final MenuScreen menuScreen;

    PlayButtonListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        this.menuScreen.game.engine.getSocialService().fbLogin();

        this.menuScreen.gameData.sounds.play("buttondown", 0.15f);

        super.clicked(event, x, y);
    }
}
