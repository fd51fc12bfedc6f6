/*
 * Opens a Facebook page from the settings dialog. It tries the app link first and falls back to
 * the web address, then records the click as a UI event.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FbPageListener extends ClickListener
{
    final SettingsDialog owner;

    FbPageListener(SettingsDialog settingsDialog)
    {
        this.owner = settingsDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        owner.context.gameData.sounds.play("buttondown",0.15f);

        // try the Facebook app link first, fall back to the web page
        try {
            owner.context.game.openUrl("fb://page/000000000000000");

        } catch (Exception e) {
            // This runs only when opening the app link throws; if openUrl returns normally, the
            // web page is never opened.
            owner.context.game.openUrl("http://www.facebook.com/pages/Example-Studio/000000000000000");
        }
        // The event is tracked on both paths, whichever link was used.
        owner.context.game.trackEventWithParams("UI","Open Facebook","settings_fb_link_btn");
        super.clicked(event, x, y);
    }
}
