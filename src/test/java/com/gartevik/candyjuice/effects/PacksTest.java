/*
 * Plays the pack screen headlessly by tapping actors and then advancing frames so animations
 * settle before state is read. It opens a pack's level grid and starts a level. It reopens a
 * freshly unlocked pack after Back and keeps packs locked by stars closed. It asks for a purchase
 * above level 4 of a premium pack, and shows the right count when list positions and pack numbers
 * differ.
 */
package com.gartevik.candyjuice.effects;

import static com.gartevik.candyjuice.HeadlessGame.frames;
import static com.gartevik.candyjuice.HeadlessGame.tap;
import static com.gartevik.candyjuice.HeadlessGame.withListener;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.gartevik.candyjuice.CandyGame;
import com.gartevik.candyjuice.HeadlessGame;
import com.gartevik.candyjuice.data.vo.LevelInfoVo;
import com.gartevik.candyjuice.game.LevelScreen;
import com.gartevik.candyjuice.screens.EpisodeSelectScreen;
import com.gartevik.candyjuice.screens.GameScreen;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PacksTest {

	/**
	 * Builds and shows a fresh pack list with 10 frames of 0.05 s; it is called again after a
	 * purchase to rebuild the grid.
	 */
	private static EpisodeSelectScreen packs(CandyGame game) {
		EpisodeSelectScreen screen = new EpisodeSelectScreen(game);
		game.setScreen(screen);
		screen.showPacks();
		frames(game, 10, 0.05f);
		return screen;
	}

	/** The grid's button of a level: the buttons are the grid's children that take touches, in level order. */
	private static Actor levelButton(EpisodeSelectScreen screen, int level) {
		// Counting is one-based over children with listeners; asking for level 25 needs 25 such
		// buttons or the AssertionError is thrown.
		int found = 0;
		for (Actor actor : ((Group) screen.levelList.getChildren().get(0)).getChildren()) {
			if (actor.getListeners().size > 0 && ++found == level) return actor;
		}
		throw new AssertionError("no level " + level);
	}

	@Test
	public void anOpenPackShowsItsLevelsAndALevelStarts() {
		CandyGame game = HeadlessGame.start();
		EpisodeSelectScreen screen = packs(game);
		tap(screen.episodeList.episodeButtons.get(0));
		frames(game, 10, 0.05f);
		assertTrue(screen.levelList.getParent() != null);

		tap(withListener(screen.levelList, "LevelClickListener"));
		assertTrue(game.screen instanceof GameScreen);
		LevelScreen level = (LevelScreen) game.screen.stage;
		assertEquals(0, level.episode);
		assertEquals(1, level.level);
	}

	@Test
	public void aPackJustUnlockedOpensFromTheButtonThatBackPutsInItsPlace() {
		CandyGame game = HeadlessGame.start();
		game.data.updateNextEpisode();                        // as the menu's Play does: the next pack to unlock
		EpisodeSelectScreen screen = packs(game);
		game.data.setLevelResult(0, 1, 3, "0", "10");
		game.data.setLevelResult(0, 2, 3, "0", "10");
		int unlocked = game.data.nextEpisode;
		screen.showLevels(0, false);
		frames(game, 10, 0.05f);
		// Back returns to the list after 30 frames. AltSlotTapListener is the button that Back
		// leaves in the unlocked pack's place, and tapping it must open that pack's grid at level
		// 1.
		tap(screen.levelList.backButton);
		frames(game, 30, 0.05f);
		tap(withListener(screen.episodeList, "AltSlotTapListener"));
		frames(game, 10, 0.05f);
		assertTrue(screen.levelList.getStage() != null);
		tap(levelButton(screen, 1));
		assertEquals(unlocked, ((LevelScreen) game.screen.stage).episode);
		assertEquals(1, ((LevelScreen) game.screen.stage).level);
	}

	@Test
	public void aPackLockedByStarsStaysClosed() {
		CandyGame game = HeadlessGame.start();
		EpisodeSelectScreen screen = packs(game);
		tap(screen.episodeList.episodeButtons.get(1));
		frames(game, 10, 0.05f);
		assertNull(screen.levelList);
		assertTrue(screen.stage.messageDialog.isVisible());
		// The dialog must sit above the pack list's parent in z-order, or the list would cover it.
		assertTrue(screen.stage.messageDialog.getZIndex() > screen.episodeList.getParent().getZIndex());
		assertEquals("Collect 6 stars to unlock this episode", screen.stage.messageDialog.message.getText().toString());
	}

	@Test
	public void aPremiumPackAsksForThePurchaseAboveLevelFour() {
		CandyGame game = HeadlessGame.start();
		// Three stars on level 4 of pack 2 open level 5; without mixing_pack, tapping it shows
		// buyDialog and stays on the pack screen.
		game.data.setLevelResult(2, 4, 3, "0", "10");
		EpisodeSelectScreen screen = packs(game);
		screen.showLevels(2, false);
		frames(game, 10, 0.05f);
		tap(levelButton(screen, 5));
		assertTrue(screen.levelList.buyDialog.isVisible());
		assertTrue(game.screen instanceof EpisodeSelectScreen);

		game.data.markPurchased("mixing_pack");
		screen = packs(game);
		screen.showLevels(2, false);
		frames(game, 10, 0.05f);
		tap(levelButton(screen, 5));
		assertEquals(5, ((LevelScreen) game.screen.stage).level);
	}

	@Test
	public void tapsOnThePackListLeaveItWhereItCanBeSeen() {
		CandyGame game = HeadlessGame.start();
		EpisodeSelectScreen screen = packs(game);
		tap(screen.episodeList);
		tap(screen.episodeList);
		frames(game, 10, 0.05f);
		// Two taps with no drag between them must not leave the content's Y as NaN.
		assertFalse(Float.isNaN(screen.episodeList.content.getY()));
	}

	private static boolean shows(Actor root, String text) {
		if (root instanceof Label && ((Label) root).getText().toString().equals(text)) return true;
		if (root instanceof Group) for (Actor child : ((Group) root).getChildren()) if (shows(child, text)) return true;
		return false;
	}

	@Test
	public void aPackOfTwentyFiveLevelsShowsItsOwnCountAndAButtonForEachLevel() {
		CandyGame game = HeadlessGame.start();
		game.data.setLevelResult(0, 1, 3, "0", "10");
		game.data.setLevelResult(0, 2, 3, "0", "10");
		// After the swap, position 2 holds the entry from position 1; that entry gets 25 levels
		// while row 1 of levelInfos grows to 25, the new levels locked at -1.
		Collections.swap(game.data.episodes, 1, 2);          // list positions now differ from the pack numbers
		game.data.episodes.get(2).lvlCount = 25;
		LevelInfoVo[] row = Arrays.copyOf(game.data.levelInfos[1], 25);
		for (int i = 20; i < 25; i++) {
			row[i] = new LevelInfoVo();
			row[i].stars = -1;
		}
		game.data.levelInfos[1] = row;
		EpisodeSelectScreen screen = packs(game);
		assertTrue(shows(screen.episodeList, "0 / 25 levels"));

		screen.showLevels(1, false);
		frames(game, 10, 0.05f);
		levelButton(screen, 25);
	}
}
