/*
 * Screen that hosts the level editor stage, built once in the constructor from the configured
 * default width.
 */
package com.gartevik.candyjuice.screens;

import com.gartevik.candyjuice.CandyGame;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.game.LevelEditorStage;

/**
 * The level editor screen, opened with the A key on the main menu. Its stage, a LevelEditorStage,
 * is sized like the other screens and takes the input itself.
 */
public class DebugScreen extends StageScreen {

	public DebugScreen(CandyGame game) {
		super(game);
		setupStage();
	}

	@Override
	protected void setupStage() {
		float width = GameConfig.defaultSize[0];
		// The height follows the width: 320 gives 480, 480 gives 800, and any other width gives
		// width times 1.6, so 400 gives 640. The two fixed cases differ from the ratio (320 x 1.6
		// = 512, 480 x 1.6 = 768).
		float height = width == 320 ? 480 : width == 480 ? 800 : width * 1.6f;
		this.stage = new LevelEditorStage(width, height, false, this.game);
	}
}
