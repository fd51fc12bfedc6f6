/*
 * Toggles Facebook login from the settings dialog. The stored login state picks the branch: login
 * when logged out, logout otherwise. The button label switches to the opposite action, the social
 * service is asked to log in or out, and the choice is tracked as a UI event.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.GameConfig;

class FbLoginListener extends ClickListener
{
    final SettingsDialog owner;

    FbLoginListener(SettingsDialog settingsDialog)
    {
        this.owner = settingsDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        owner.context.gameData.sounds.play("buttondown",0.15f);
        // The label changes before the social service is called, so it shows the requested state
        // rather than a confirmed one.
        if(!owner.context.gameData.localStore.isFacebookLoggedIn())
        {
            owner.fbLoginButton.setLabelAt("logout",-15*GameConfig.widthScale,-25*GameConfig.heightScale,0.6f*GameConfig.scale);
            owner.context.game.engine.getSocialService().fbLogin();
            owner.context.game.trackEventWithParams("UI","fbLogin","settings_fb_btn");
        }
        else
        {
            owner.fbLoginButton.setLabelAt("login",-15*GameConfig.widthScale,-25*GameConfig.heightScale,0.6f*GameConfig.scale);
            owner.context.game.engine.getSocialService().fbLogout();
            owner.context.game.trackEventWithParams("UI","fbLogout","settings_fb_btn");
        }
        super.clicked(event, x, y);
    }
}
