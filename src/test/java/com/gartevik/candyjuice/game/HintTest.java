/*
 * Plays the hint button headlessly. With coins, a hint costs one, lays the solution on the board
 * and later restores the player's own turns. With no stored solution the coin is kept. With no
 * coins, an out-of-coins dialog pauses play and leads to the shop, and closing it resumes.
 */
package com.gartevik.candyjuice.game;

import static com.gartevik.candyjuice.HeadlessGame.frames;
import static com.gartevik.candyjuice.HeadlessGame.tap;
import static com.gartevik.candyjuice.HeadlessGame.withListener;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gartevik.candyjuice.CandyGame;
import com.gartevik.candyjuice.HeadlessGame;
import com.gartevik.candyjuice.logic.PipeActor;

import org.junit.Test;

public class HintTest {

	private static String directions(LevelScreen level) {
		StringBuilder out = new StringBuilder();
		// Concatenates each tile's direction index in row-major order, the same format as the
		// solution string, so the two compare directly.
		for (PipeActor[] row : level.board.tiles) for (PipeActor tile : row) out.append(PipeActor.toIndex(tile.getDirection()));
		return out.toString();
	}

	@Test
	public void aHintSpendsOneCoinShowsTheSolutionAndPutsTheBoardBack() {
		CandyGame game = HeadlessGame.start();
		LevelScreen level = HeadlessGame.openLevel(game, 0, 3);
		frames(game, 5, 0.05f);
		// Fixes cell (0, 1) at index 0 before the snapshot so the later restore has a known board
		// to match.
		level.board.tiles[0][1].setDirection(PipeActor.fromIndex(0));
		String before = directions(level);
		game.data.otherData.coins = 2;

		tap(withListener(level.getRoot(), "HelpButtonListener"));
		assertEquals(1, game.data.otherData.coins);
		assertEquals(game.data.getRightPosition(0, 3).val, directions(level));
		// 120 frames of 0.05 s, six seconds, let the hint end; the board then matches the snapshot
		// and takes input again.
		frames(game, 120, 0.05f);
		assertEquals(before, directions(level));
		assertTrue(level.interactive);
	}

	@Test
	public void aLevelWithNoHintKeepsTheCoinAndPlaysOn() {
		CandyGame game = HeadlessGame.start();
		// Emptying rightPositions leaves level (0, 3) with no hint to show.
		game.data.rightPositions.clear();
		LevelScreen level = HeadlessGame.openLevel(game, 0, 3);
		frames(game, 5, 0.05f);
		game.data.otherData.coins = 2;
		tap(withListener(level.getRoot(), "HelpButtonListener"));
		assertEquals(2, game.data.otherData.coins);
		assertTrue(level.messageDialog.isVisible());
		assertFalse(level.paused);
	}

	@Test
	public void withNoCoinsTheShopIsOfferedAndClosingResumes() {
		CandyGame game = HeadlessGame.start();
		LevelScreen level = HeadlessGame.openLevel(game, 0, 3);
		game.data.otherData.coins = 0;
		tap(withListener(level.getRoot(), "HelpButtonListener"));
		frames(game, 5, 0.05f);
		assertTrue(level.outOfCoinsDialog.isVisible());
		assertTrue(level.paused);

		tap(withListener(level.outOfCoinsDialog, "OutOfCoinsShopListener"));
		frames(game, 10, 0.05f);
		assertTrue(level.shopDialog.isVisible());
		tap(withListener(level.shopDialog, "CloseShopListener"));
		frames(game, 10, 0.05f);

		tap(withListener(level.getRoot(), "HelpButtonListener"));
		frames(game, 5, 0.05f);
		tap(withListener(level.outOfCoinsDialog, "OutOfCoinsCloseListener"));
		frames(game, 10, 0.05f);
		assertTrue(!level.paused);
	}
}
