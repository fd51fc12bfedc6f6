/*
 * Handles the pause dialog's reload button: plays the click sound, hides the dialog, reloads the
 * level, resumes play and logs a UI event.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ReloadClickListener extends ClickListener {
	final PauseDialog owner;

	ReloadClickListener(PauseDialog owner) {
		this.owner = owner;
	}

	public void clicked(InputEvent event, float x, float y) {
		owner.stage.gameData.sounds.play("buttondown",.15f);	
		owner.hide();
		// Reloading before resuming makes play continue on the fresh level.
		owner.screen.reloadLevel();
		owner.screen.resumeGame();
		owner.stage.game.trackEventWithParams("UI", "gameReload", "reload_btn");
		super.clicked(event, x, y);
	}
}
