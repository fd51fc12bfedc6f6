/*
 * Desktop entry point for the LWJGL3 backend. It configures a fixed-size, non-resizable window and
 * runs an anonymous CandyGame whose render checks one key before the normal frame.
 */
package com.gartevik.stub;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.gartevik.candyjuice.CandyGame;

/**
 * Starts the game on the desktop with its StubEngine in a 480x800 window. The desktop has no back
 * key: Backspace does what Android's back key does.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Juice Pipes");
		config.setWindowedMode(480, 800);
		config.setResizable(false);
		new Lwjgl3Application(new CandyGame() {
			@Override
			public void render() {
				// Backspace calls the current screen's resume, the same call the Android back key
				// leads to. isKeyJustPressed fires once per press, not while the key is held.
				if (Gdx.input.isKeyJustPressed(Input.Keys.BACKSPACE)) screen.resume();
				super.render();
			}
		}, config);
	}
}
