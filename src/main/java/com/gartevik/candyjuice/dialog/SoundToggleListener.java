package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.game.MenuScreen;

/**
 * A checked sound button means sound is off, and the menu's button is set to the same meaning.
 */
class SoundToggleListener extends ClickListener {
    final PauseDialog o;

    SoundToggleListener(PauseDialog o) {
        this.o = o;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (o.soundButton.isChecked()) {
            o.game.gameData.localStore.setSoundOn(false);


        } else {
            // The click sound plays only after enabling, so turning sound off stays silent.
            o.game.gameData.localStore.setSoundOn(true);
            o.game.gameData.sounds.play("buttondown", 0.15f);
        }
        // keep the menu's sound button in sync
        if (o.game instanceof MenuScreen) {
            MenuScreen g = (MenuScreen) o.game;
            g.soundBtn.setChecked(!o.game.gameData.localStore.isSoundOn());

        }
        String s = o.game.gameData.localStore.isSoundOn() ? "On" : "Off";
        o.game.game.trackEventWithParams("UI", "sound" + s, "settings_sound");
        // Settings are saved after every toggle.
        o.game.gameData.localStore.save();
        super.clicked(event, x, y);
    }
}
