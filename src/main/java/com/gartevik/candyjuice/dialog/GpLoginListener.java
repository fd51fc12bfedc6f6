/*
 * Toggles Google+ login from the settings dialog, following the same pattern as the Facebook
 * button. The stored login state picks login or logout, the label flips to the other action, the
 * social service call is made, and the action is tracked.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.GameConfig;

class GpLoginListener extends ClickListener
{
    final SettingsDialog owner;

    GpLoginListener(SettingsDialog settingsDialog)
    {
        this.owner = settingsDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.context.gameData.sounds.play("buttondown",0.15f);
        // The label is switched before gpLogin or gpLogout runs, so it reflects the request, not
        // the outcome.
        if(!owner.context.gameData.localStore.isGooglePlusLoggedIn())
        {
            // The label offsets are -10 and -20 scaled units, versus -15 and -25 on the Facebook
            // button.
            owner.gplusLoginButton.setLabelAt("logout",-10*GameConfig.widthScale,-20*GameConfig.heightScale,0.6f*GameConfig.scale);
            owner.context.game.engine.getSocialService().gpLogin();
            owner.context.game.trackEventWithParams("UI","gpLogin","settings_gp_btn");
        }
        else
        {
            owner.gplusLoginButton.setLabelAt("login",-10*GameConfig.widthScale,-20*GameConfig.heightScale,0.6f*GameConfig.scale);
            owner.context.game.engine.getSocialService().gpLogout();
            owner.context.game.trackEventWithParams("UI","gpLogout","settings_gp_btn");
        }
        super.clicked(event, x, y);
    }
}
