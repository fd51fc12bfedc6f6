/*
 * Abstract screen base holding the game, its assets and a GameStage, with rendering, pausing,
 * resuming, activation and release left to subclasses. setupStage builds a stage sized from
 * GameConfig.defaultSize and sends input to it.
 */
package com.gartevik.candyjuice.screens;

import com.badlogic.gdx.Gdx;
import com.gartevik.candyjuice.CandyGame;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.ads.ParticleAssetManager;
import com.gartevik.candyjuice.game.GameStage;

public abstract class BaseScreen
{
	public boolean paused;
	public GameStage stage;
	public CandyGame game;
	public ParticleAssetManager resources;

	public BaseScreen(CandyGame game)
	{
		this.paused = false;
		this.stage = null;
		this.game = game;
		// resources stays null when the game has no assets yet.
		if (this.game.assets != null) {
			this.resources = this.game.assets;
		}
	}

	protected void setupStage() {
		// Width maps to a portrait stage: 320 gives 320×480, 480 gives 480×800, 800 gives 800×1280
		// and 1200 gives 1200×1920; any other width leaves stage as it was.
		if (GameConfig.defaultSize[0] == 320) {
			this.stage = new GameStage(320.0f, 480.0f, false, this.game);
		} else if (GameConfig.defaultSize[0] == 480) {
			this.stage = new GameStage(480.0f, 800.0f, false, this.game);
		} else if (GameConfig.defaultSize[0] == 800) {
			this.stage = new GameStage(800.0f, 1280.0f, false, this.game);
		} else if (GameConfig.defaultSize[0] == 1200) {
			this.stage = new GameStage(1200.0f, 1920.0f, false, this.game);
		}
		Gdx.input.setInputProcessor(this.stage);
	}

	public abstract void render(float delta);

	public abstract void setActive(boolean value);

	public abstract void pause();

	public abstract void release();

	public abstract void resume();
}
