/*
 * Handles a click on the settings Facebook button: it plays the button sound, tries to open a
 * Facebook page and logs a UI analytics event.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FacebookLinkListener extends ClickListener {
    final PauseDialog dialog;

    FacebookLinkListener(PauseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.stage.gameData.sounds.play("buttondown", 0.15f);
        // try the Facebook app first, fall back to the web page
        try {
            dialog.stage.game.openUrl("fb://page/1000000000");
        } catch (Exception e) {
            // Reached only when the first openUrl throws; any failure that does not throw skips
            // this fallback.
            dialog.stage.game.openUrl("http://www.facebook.com/pages/Example-Studio/1000000000");
        }
        // Logged after either attempt, so the event records the click rather than a successful
        // open.
        dialog.stage.game.trackEventWithParams("UI", "Open Facebook", "settings_fb_link_btn");
        super.clicked(event, x, y);
    }
}
