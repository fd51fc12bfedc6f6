package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FacebookLoginListener extends ClickListener {
    final MenuScreen menuScreen;

    FacebookLoginListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        // Calls fbLogin on the social service, the same call PlayButtonListener makes, then
        // logs fbLogin.
        this.menuScreen.game.engine.getSocialService().fbLogin();
        this.menuScreen.gameData.sounds.play("buttondown", 0.15f);
        this.menuScreen.game.trackEventWithParams("UI", "fbLogin", "menu_fb_btn");
        super.clicked(event, x, y);
    }
}
