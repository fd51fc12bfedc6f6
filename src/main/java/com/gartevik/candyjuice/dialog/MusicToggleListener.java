package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.game.MenuScreen;

/**
 * A checked music button means music is off. The click sound plays first in both directions.
 */
class MusicToggleListener extends ClickListener {
    final PauseDialog o;

    MusicToggleListener(PauseDialog o) {
        this.o = o;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        o.game.gameData.sounds.play("buttondown", 0.15f);
        if (o.musicButton.isChecked()) {
            o.game.gameData.music.pause();
            o.game.gameData.localStore.setMusicOn(false);
        } else {
            // Music is loaded before play when it is re-enabled.
            o.game.gameData.music.initMusic();
            o.game.gameData.localStore.setMusicOn(true);
            o.game.gameData.music.play();

        }
        // keep the menu's music button and effect in sync
        if (o.game instanceof MenuScreen) {
            // The menu's button is kept checked when music is off. Its music effect stops or
            // starts to match.
            MenuScreen g = (MenuScreen) o.game;
            g.musicBtn.setChecked(!o.game.gameData.localStore.isMusicOn());
            if (!o.game.gameData.localStore.isMusicOn()) {
                g.musicEffect.stop();
            } else {
                g.musicEffect.start();
            }

        }
        String s = o.game.gameData.localStore.isMusicOn() ? "On" : "Off";
        o.game.game.trackEventWithParams("UI", "music" + s, "settings_music");
        o.game.gameData.localStore.save();
        super.clicked(event, x, y);
    }
}
