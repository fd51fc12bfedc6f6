/*
 * Menu sound toggle that stores and saves the sound setting from the button's checked state, syncs
 * the settings panel's sound button, and logs soundOn or soundOff.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SoundToggleListener extends ClickListener {
    final MenuScreen menuScreen;

    SoundToggleListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        String suffix;
        if (this.menuScreen.soundBtn.isChecked()) {
            this.menuScreen.gameData.localStore.setSoundOn(false);
        } else {
            this.menuScreen.gameData.localStore.setSoundOn(true);
            // The click sound plays only after sound is switched on, so turning sound off is
            // silent.
            this.menuScreen.gameData.sounds.play("buttondown", 0.15f);
        }
        // Checked means sound off, so the settings button gets the negated stored flag.
        this.menuScreen.settingsPanel.soundButton.setChecked(!this.menuScreen.gameData.localStore.isSoundOn());
        this.menuScreen.gameData.localStore.save();
        if (this.menuScreen.gameData.localStore.isSoundOn()) {
            suffix = "On";
        } else {
            suffix = "Off";
        }
        this.menuScreen.game.trackEventWithParams("UI", "sound" + suffix, "menu_sound");
        super.clicked(event, x, y);
    }
}
