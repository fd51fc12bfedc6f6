/*
 * Handles the settings sound toggle. A checked button means sound off. It stores the new setting,
 * mirrors it onto the menu's sound button when the stage is the menu, logs it and saves the store.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.game.MenuScreen;

class SoundToggleListener extends ClickListener {
    final PauseDialog dialog;

    SoundToggleListener(PauseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Only the turn-on branch plays the click sound, after the setting is stored as on;
        // turning sound off plays nothing.
        if (dialog.soundButton.isChecked()) {
            dialog.stage.gameData.localStore.setSoundOn(false);


        } else {
            dialog.stage.gameData.localStore.setSoundOn(true);
            dialog.stage.gameData.sounds.play("buttondown", 0.15f);
        }
        // keep the menu's sound button in sync
        if (dialog.stage instanceof MenuScreen) {
            MenuScreen menu = (MenuScreen) dialog.stage;
            menu.soundBtn.setChecked(!dialog.stage.gameData.localStore.isSoundOn());

        }
        // The label comes from the stored flag, giving events such as "soundOff".
        String s = dialog.stage.gameData.localStore.isSoundOn() ? "On" : "Off";
        dialog.stage.game.trackEventWithParams("UI", "sound" + s, "settings_sound");
        dialog.stage.gameData.localStore.save();
        super.clicked(event, x, y);
    }
}
