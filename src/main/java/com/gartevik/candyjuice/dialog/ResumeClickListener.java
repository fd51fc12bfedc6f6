/*
 * Handles the pause dialog's play button: plays the click sound, resumes the game through the
 * screen, then starts the dialog's hide animation.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResumeClickListener extends ClickListener {
	final PauseDialog owner;

	ResumeClickListener(PauseDialog owner) {
		this.owner = owner;
	}

	public void clicked(InputEvent event, float x, float y) {
		owner.stage.gameData.sounds.play("buttondown",.15f);		
		owner.screen.resumeGame();
		owner.hide();
		super.clicked(event, x, y);
	}
}
