/*
 * Toggles music from the settings dialog. It reads the button's checked state, pauses or plays the
 * shared music, and stores the matching setting. When the dialog belongs to the menu, it then
 * copies the stored value onto the menu screen's button and particle effect. The stored setting,
 * not the button, is what is read back for the menu sync and the tracked event name, so setMusicOn
 * must run before those reads.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.game.MenuScreen;

/**
 * A checked music button means music is off.
 */
class SettingsMusicListener extends ClickListener
{
    final SettingsDialog owner;

    SettingsMusicListener(SettingsDialog settingsDialog) {
        this.owner = settingsDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)  {
        // Unlike the sound toggle, the click sound plays before the state changes, whichever way
        // it goes.
        owner.context.gameData.sounds.play("buttondown",0.15f);
        // Checked is taken as the new state, so a checked button leads to pausing and to storing
        // music as off.
        if(owner.musicButton.isChecked())
        {
            owner.context.gameData.music.pause();
            owner.context.gameData.localStore.setMusicOn(false);
        }
        else
        {
            // Playback starts before the setting is stored as on, and is resumed after.
            owner.context.gameData.music.play();
            owner.context.gameData.localStore.setMusicOn(true);

            owner.context.gameData.music.play();
        }

        // keep the menu screen's own music button and effect in sync
        if(owner.context instanceof MenuScreen)
        {

            MenuScreen menuScreen = (MenuScreen) owner.context;

            // Checked on the menu button also means off, so it takes the inverse of isMusicOn.
            menuScreen.musicBtn.setChecked(!owner.context.gameData.localStore.isMusicOn());
            // The effect follows the value read back from the store rather than the button, so the
            // menu matches what was saved.
            if(!owner.context.gameData.localStore.isMusicOn())
            {
                menuScreen.musicEffect.stop();
            }
            else
            {
                menuScreen.musicEffect.start();
            }
        }

        // The event item becomes musicOn or musicOff from the stored value, so turning music off
        // tracks musicOff.
        String settingState =  owner.context.gameData.localStore.isMusicOn() ? "On":"Off";
        owner.context.game.trackEventWithParams("UI", "music" + settingState,"settings_music");
        // Saved on every toggle.
        owner.context.gameData.localStore.save();

        super.clicked(event, x, y);
    }
}
