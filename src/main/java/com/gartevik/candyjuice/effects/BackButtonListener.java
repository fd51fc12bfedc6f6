/*
 * Back button click handler: plays the button sound at 0.15 volume, returns to the main menu via
 * goBack, then runs the default click handling.
 */
package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackButtonListener extends ClickListener {
	final EpisodeMenu menu;

	BackButtonListener(EpisodeMenu menu) {
		this.menu = menu;
	}

	public void clicked(InputEvent evt, float x, float y) {
		menu.screen.gameData.sounds.play("buttondown", 0.15f);
		menu.goBack();
		super.clicked(evt, x, y);
	}
}
