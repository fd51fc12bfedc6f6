/*
 * Click handler for the menu achievements button. It plays the button sound, asks the social
 * service to show achievements, and logs an analytics event.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AchievementsButtonListener extends ClickListener {
    final MenuScreen menuScreen;

    AchievementsButtonListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        this.menuScreen.gameData.sounds.play("buttondown", 0.15f);
        // A false return means the achievements were not shown, so the login button is wiggled and
        // achivShake is logged instead of achivOpen.
        if (!this.menuScreen.game.engine.getSocialService().showAchievements()) {
            this.menuScreen.wiggleGplusLogin();
            this.menuScreen.game.trackEventWithParams("UI", "achivShake", "menu_achiv_btn");
        } else {
            this.menuScreen.game.trackEventWithParams("UI", "achivOpen", "menu_achiv_btn");
        }
        super.clicked(event, x, y);
    }
}
