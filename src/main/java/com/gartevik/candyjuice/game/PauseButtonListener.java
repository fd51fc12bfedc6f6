package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PauseButtonListener extends ClickListener {
    final LevelScreen screen;

    PauseButtonListener(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Ignored while not interactive, e.g. while a hint is showing. Otherwise it pauses, shows
        // pauseDialog and logs the open.
        if (screen.interactive) {
            screen.gameData.sounds.play("buttondown", 0.15f);
            screen.pauseGame();
            screen.pauseDialog.show();
            screen.game.trackEventWithParams("UI", "settingsOpen", "game_settings_btn");
            super.clicked(event, x, y);
        }
    }
}
