package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Before the click ends, plays the click sound, leaves the level for its level list and records
 * the event.
 */
class PauseButtonListener extends ClickListener {
    final PauseDialog o;

    PauseButtonListener(PauseDialog o) {
        this.o = o;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        o.game.gameData.sounds.play("buttondown", 0.15f);
        o.screen.startLevelPopup();
        o.game.game.trackEventWithParams("UI", "gamePaused", "in_game_pause_btn");
        super.clicked(event, x, y);
    }
}
