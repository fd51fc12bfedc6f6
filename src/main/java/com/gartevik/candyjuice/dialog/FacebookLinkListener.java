package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the studio's Facebook page and records the event.
 */
class FacebookLinkListener extends ClickListener {
    final PauseDialog o;

    FacebookLinkListener(PauseDialog o) {
        this.o = o;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        o.game.gameData.sounds.play("buttondown", 0.15f);
        // try the Facebook app first, fall back to the web page
        try {
            // The web fallback runs only when openUrl throws here.
            o.game.game.openUrl("fb://page/1000000000");
        } catch (Exception e) {
            o.game.game.openUrl("http://www.facebook.com/pages/Example-Studio/1000000000");
        }
        o.game.game.trackEventWithParams("UI", "Open Facebook", "settings_fb_link_btn");
        super.clicked(event, x, y);
    }
}
