/*
 * Menu music toggle that reads the button's checked state and pauses or plays both the music and
 * its visual effect. It then stores and saves the choice, syncs the settings panel's music button,
 * and logs musicOn or musicOff.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MusicToggleListener extends ClickListener {
    final MenuScreen menuScreen;

    MusicToggleListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        String suffix;
        this.menuScreen.gameData.sounds.play("buttondown", 0.15f);
        // A checked button means music off; the settings button is then set to the negation of the
        // stored flag so that both buttons agree.
        if (this.menuScreen.musicBtn.isChecked()) {
            this.menuScreen.gameData.music.pause();
            this.menuScreen.gameData.localStore.setMusicOn(false);
            this.menuScreen.musicEffect.stop();
        } else {
            this.menuScreen.gameData.music.play();
            this.menuScreen.gameData.localStore.setMusicOn(true);
            this.menuScreen.musicEffect.start();
        }
        this.menuScreen.settingsPanel.musicButton.setChecked(!this.menuScreen.gameData.localStore.isMusicOn());
        this.menuScreen.gameData.localStore.save();
        // The event name comes from the stored flag after saving, e.g. turning music off logs
        // musicOff.
        if (this.menuScreen.gameData.localStore.isMusicOn()) {
            suffix = "On";
        } else {
            suffix = "Off";
        }
        this.menuScreen.game.trackEventWithParams("UI", "music" + suffix, "menu_music_btn");
        super.clicked(event, x, y);
    }
}
