/*
 * Handles the pause dialog's close button by playing the click sound and hiding the dialog; unlike
 * the play button, it never calls resumeGame.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PauseCloseListener extends ClickListener {
	final PauseDialog owner;

	PauseCloseListener(PauseDialog owner) {
		this.owner = owner;
	}

	public void clicked(InputEvent event, float x, float y) {
		owner.stage.gameData.sounds.play("buttondown",.15f);
		owner.hide();		
		super.clicked(event, x, y);
	}
}
