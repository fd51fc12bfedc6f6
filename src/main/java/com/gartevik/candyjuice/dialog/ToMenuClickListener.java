/*
 * Handles the pause dialog's to-menu button. Sound and event tracking go through the dialog's
 * stage, while the level change goes through its screen.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Before the click ends, plays the click sound, leaves the level for its level list and records
 * the event.
 */
class ToMenuClickListener extends ClickListener {
    final PauseDialog dialog;

    ToMenuClickListener(PauseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.stage.gameData.sounds.play("buttondown", 0.15f);
        dialog.screen.startLevelPopup();
        // The event is tracked as gamePaused, with the in-game pause button as its value, after
        // the level popup has started.
        dialog.stage.game.trackEventWithParams("UI", "gamePaused", "in_game_pause_btn");
        super.clicked(event, x, y);
    }
}
