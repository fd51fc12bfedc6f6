/*
 * Runs on the render thread after the splash finishes: it loads atlases and particles, readies
 * music and sounds, creates the achievement manager, and only then builds the main menu and makes
 * it the current screen.
 */
package com.gartevik.candyjuice;

import com.gartevik.candyjuice.logic.AchievementManager;
import com.gartevik.candyjuice.screens.MainMenuScreen;

class ScreenSwitchRunnable implements Runnable {

	final ScreenListener listener;

	ScreenSwitchRunnable(ScreenListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.game.assets.loadPackAtlases();
		listener.game.assets.loadParticles();

		listener.game.data.music.initMusic();
		listener.game.data.sounds.finishLoading();
		listener.game.achievements = new AchievementManager(listener.game);
		MainMenuScreen newScreen = new MainMenuScreen(listener.game);
		listener.game.setScreen(newScreen);
	}
}
