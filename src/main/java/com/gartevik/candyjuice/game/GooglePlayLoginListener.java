package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GooglePlayLoginListener extends ClickListener {
    final MenuScreen menuScreen;

    GooglePlayLoginListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        // Calls gpLogin on the social service, as QuitButtonListener does, then logs gpLogin under
        // UI.
        this.menuScreen.game.engine.getSocialService().gpLogin();
        this.menuScreen.gameData.sounds.play("buttondown", 0.15f);
        this.menuScreen.game.trackEventWithParams("UI", "gpLogin", "menu_gp_btn");
        super.clicked(event, x, y);
    }
}
