/*
 * Splash-screen finish callback that moves the switch to the main menu onto the libGDX render
 * thread, where the GL context is available.
 */
package com.gartevik.candyjuice;

import com.badlogic.gdx.Gdx;
import com.gartevik.candyjuice.screens.FinishCallback;

class ScreenListener implements FinishCallback {
	final CandyGame game;

	ScreenListener(CandyGame game) {
		this.game = game;
	}

	@Override
	public void onFinish() {
		Gdx.app.postRunnable(new ScreenSwitchRunnable(this));
	}
}
