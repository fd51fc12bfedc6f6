package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DismissListener extends ClickListener {
	final GotItPopupAction menu;

	DismissListener(GotItPopupAction menu) {
		this.menu = menu;
	}

	/**
	 * Removes the effects popup, then reloads the achievements list and episodes through gameData.
	 */
	public void clicked(InputEvent evt, float x, float y) {
		menu.screen.effects.remove();								//Remove effects popup!
		menu.screen.gameData.loadAchievementsList();
		menu.screen.gameData.getEpisodes();
	}
}
