/*
 * Click handler that asks the social service for gpLogin and plays the button sound at volume
 * 0.15. Unlike GooglePlayLoginListener, it logs no analytics event.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class QuitButtonListener extends ClickListener {
    final MenuScreen menuScreen;

    QuitButtonListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    /**
     * This starts the Google sign-in right away, with no confirmation step.
     */
    public void clicked(InputEvent event, float x, float y) {
        this.menuScreen.game.engine.getSocialService().gpLogin();

        this.menuScreen.gameData.sounds.play("buttondown", 0.15f);

        super.clicked(event, x, y);
    }
}
