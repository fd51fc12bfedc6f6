/*
 * Click listener for the pause dialog's mail button, keeping the dialog as its owner like the
 * other dialog listeners.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MailClickListener extends ClickListener {
	final PauseDialog owner;

	MailClickListener(PauseDialog owner) {
		this.owner = owner;
	}

	public void clicked(InputEvent event, float x, float y) {
	}
}
