/*
 * Toggles sound effects from the settings dialog by storing the new setting taken from the
 * button's checked state. When the dialog sits on the menu, it copies the setting onto the menu
 * screen's sound button, then tracks and saves it. Unlike the music toggle, nothing is paused or
 * started here; only the stored flag changes.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.game.MenuScreen;

/**
 * A checked sound button means sound is off.
 */
class SettingsSoundListener extends ClickListener
{
    final SettingsDialog owner;

    SettingsSoundListener(SettingsDialog settingsDialog) {
        this.owner = settingsDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        if(owner.soundButton.isChecked())
        {
            // No click sound here, so turning sound off is silent.
            owner.context.gameData.localStore.setSoundOn(false);
        }
        else
        {
            owner.context.gameData.localStore.setSoundOn(true);
            // Played only after enabling, so the click is heard with the new setting.
            owner.context.gameData.sounds.play("buttondown",0.15f);
        }

        // keep the menu screen's own sound button in sync
        if(owner.context instanceof MenuScreen)
        {
            ((MenuScreen)owner.context).soundBtn.setChecked(!owner.context.gameData.localStore.isSoundOn());
        }

        // The event item is soundOn or soundOff from the stored value, so enabling sound tracks
        // soundOn.
        String settingState = owner.context.gameData.localStore.isSoundOn() ? "On":"Off" ;
        owner.context.game.trackEventWithParams("UI", "sound" + settingState,"settings_sound");
        // Saved on every toggle, after the event is tracked.
        owner.context.gameData.localStore.save();

        super.clicked(event, x, y);
    }
}
