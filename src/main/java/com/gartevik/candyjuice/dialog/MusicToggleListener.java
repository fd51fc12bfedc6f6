/*
 * Handles the settings music toggle. A checked button means music off: it pauses playback, or
 * starts it again and stores the new setting. When the owning stage is the menu, it copies the
 * stored state onto the menu's own music button and effect. Then it logs the change and saves the
 * store.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.game.MenuScreen;

class MusicToggleListener extends ClickListener {
    final PauseDialog dialog;

    MusicToggleListener(PauseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.stage.gameData.sounds.play("buttondown", 0.15f);
        if (dialog.musicButton.isChecked()) {
            dialog.stage.gameData.music.pause();
            dialog.stage.gameData.localStore.setMusicOn(false);
        } else {
            // Music is set up before the flag is stored and before play is called.
            dialog.stage.gameData.music.initMusic();
            dialog.stage.gameData.localStore.setMusicOn(true);
            dialog.stage.gameData.music.play();

        }
        // keep the menu's music button and effect in sync
        if (dialog.stage instanceof MenuScreen) {
            MenuScreen menu = (MenuScreen) dialog.stage;
            // The same convention applies here: checked means off, so the menu button gets the
            // negation of the stored flag.
            menu.musicBtn.setChecked(!dialog.stage.gameData.localStore.isMusicOn());
            if (!dialog.stage.gameData.localStore.isMusicOn()) {
                menu.musicEffect.stop();
            } else {
                menu.musicEffect.start();
            }

        }
        // Reads the stored flag rather than the button, so the logged event names the saved state,
        // for example "musicOn".
        String s = dialog.stage.gameData.localStore.isMusicOn() ? "On" : "Off";
        dialog.stage.game.trackEventWithParams("UI", "music" + s, "settings_music");
        // Persists only after every change above, so one save covers the whole toggle.
        dialog.stage.gameData.localStore.save();
        super.clicked(event, x, y);
    }
}
