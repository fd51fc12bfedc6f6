package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DismissListener extends ClickListener {
	final GotItPopupAction popup;

	DismissListener(GotItPopupAction popup) {
		this.popup = popup;
	}

	/**
	 * Removes the tutorial popup, then builds the level's board and panels, which the LevelScreen
	 * constructor skips for this level.
	 */
	public void clicked(InputEvent evt, float x, float y) {
		popup.tutorial.remove();								//Remove effects popup!
		popup.tutorial.screen.setupLevel();
		popup.tutorial.screen.createPanels();
	}
}
