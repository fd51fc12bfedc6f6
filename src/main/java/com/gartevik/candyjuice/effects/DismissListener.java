package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DismissListener extends ClickListener {
	final GotItPopupAction menu;

	DismissListener(GotItPopupAction menu) {
		this.menu = menu;
	}

	/**
	 * Removes the tutorial popup, then builds the level's board and panels, which the LevelScreen
	 * constructor skips for this level.
	 */
	public void clicked(InputEvent evt, float x, float y) {
		menu.f.remove();								//Remove effects popup!
		menu.f.screen.setupLevel();
		menu.f.screen.createPanels();
	}
}
