/*
 * Checks menu and level settings headlessly: the sound and music toggles and their saved values,
 * Back asking before exit, and erasing progress only after a long hold. It also checks that pause
 * freezes the level clock and follows the review prompt's schedule. Gdx.app is swapped for a mock
 * only inside try and always restored, and the private playedLevels count is set by reflection so
 * the prompt is due without playing levels.
 */
package com.gartevik.candyjuice.game;

import static com.gartevik.candyjuice.HeadlessGame.frames;
import static com.gartevik.candyjuice.HeadlessGame.tap;
import static com.gartevik.candyjuice.HeadlessGame.touch;
import static com.gartevik.candyjuice.HeadlessGame.withListener;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.gartevik.candyjuice.CandyGame;
import com.gartevik.candyjuice.HeadlessGame;

import org.junit.Test;

public class SettingsTest {

	@Test
	public void theMenuTogglesSwitchAndAreSaved() {
		CandyGame game = HeadlessGame.start();
		MenuScreen menu = (MenuScreen) game.screen.stage;
		// The menu toggle turns sound off while the panel's button shows checked, so checked means
		// muted; the panel's toggle later turns it back on and unchecks the menu button.
		tap(withListener(menu.getRoot(), "game.SoundToggleListener"));
		assertFalse(game.data.localStore.isSoundOn());
		assertTrue(menu.settingsPanel.soundButton.isChecked());
		tap(withListener(menu.getRoot(), "game.MusicToggleListener"));
		assertFalse(game.data.localStore.isMusicOn());

		tap(withListener(menu.getRoot(), "SettingsButtonListener"));
		frames(game, 10, 0.05f);
		assertTrue(menu.settingsPanel.isVisible());
		tap(withListener(menu.settingsPanel, "SettingsSoundListener"));
		assertTrue(game.data.localStore.isSoundOn());
		assertFalse(menu.soundBtn.isChecked());
	}

	@Test
	public void backAsksBeforeLeavingCancelStaysAndOkayExits() {
		CandyGame game = HeadlessGame.start();
		Actor okay = withListener(game.screen.stage.getRoot(), "LeaveOkListener");
		// The leave dialog is the grandparent of its OK button.
		Actor dialog = okay.getParent().getParent();
		// The shop starts visible at scale 0, so the first back press may only close it.
		for (int i = 0; i < 2 && !dialog.isVisible(); i++) {
			game.screen.resume();
			frames(game, 10, 0.05f);
		}
		assertTrue(dialog.isVisible());
		tap(withListener(dialog, "LeaveCancelListener"));
		frames(game, 10, 0.05f);
		assertFalse(dialog.isVisible());

		Application app = Gdx.app;
		// A mocked Application lets exit be verified without ending the run; finally puts the real
		// one back for later tests.
		Gdx.app = mock(Application.class);
		try {
			game.screen.resume();
			frames(game, 10, 0.05f);
			tap(okay);
			verify(Gdx.app).exit();
		} finally {
			Gdx.app = app;
		}
	}

	@Test
	public void progressIsErasedOnlyAfterAFullHold() {
		CandyGame game = HeadlessGame.start();
		MenuScreen menu = (MenuScreen) game.screen.stage;
		game.data.setLevelResult(0, 1, 3, "0", "10");
		Actor erase = withListener(menu.getRoot(), "EraseTouchListener");

		// A 10-frame hold at 0.05 s, half a second, is released too soon, and a further release 60
		// frames later does not erase either, so level 1 keeps 3 stars.
		touch(erase, InputEvent.Type.touchDown);
		frames(game, 10, 0.05f);
		touch(erase, InputEvent.Type.touchUp);
		frames(game, 60, 0.05f);
		touch(erase, InputEvent.Type.touchUp);
		assertEquals(3, game.data.levelInfos[0][0].stars);

		// A 50-frame hold, 2.5 seconds, erases: level 1 goes back to 0 stars, open, and level 2 to
		// -1, locked.
		touch(erase, InputEvent.Type.touchDown);
		frames(game, 50, 0.05f);
		touch(erase, InputEvent.Type.touchUp);
		assertEquals(0, game.data.levelInfos[0][0].stars);
		assertEquals(-1, game.data.levelInfos[0][1].stars);
	}

	@Test
	public void pauseStopsTheClockAndPlayRestartsIt() {
		CandyGame game = HeadlessGame.start();
		LevelScreen level = HeadlessGame.openLevel(game, 0, 3);
		// 30 frames of 0.1 s advance elapsedTicks; while paused, the same span leaves it
		// unchanged.
		frames(game, 30, 0.1f);
		int running = level.elapsedTicks;
		assertTrue(running > 0);

		tap(withListener(level.getRoot(), "PauseButtonListener"));
		frames(game, 30, 0.1f);
		assertEquals(running, level.elapsedTicks);
		assertTrue(level.pauseDialog.isVisible());

		tap(withListener(level.pauseDialog, "ResumeClickListener"));
		frames(game, 30, 0.1f);
		assertTrue(level.elapsedTicks > running);
	}

	@Test
	public void theReviewPromptKeepsItsScheduleAndSureEndsIt() throws Exception {
		CandyGame game = HeadlessGame.start();
		LevelScreen level = HeadlessGame.openLevel(game, 2, 1);
		java.lang.reflect.Field played = LevelScreen.class.getDeclaredField("playedLevels");
		played.setAccessible(true);
		played.set(level, 6);

		// With six played levels the prompt is due, but only the first call shows it.
		assertTrue(level.maybeShowReviewDialog(2));
		assertFalse(level.maybeShowReviewDialog(2));
		frames(game, 10, 0.05f);
		// Later hides the prompt and brings up the win dialog; Confirm stores 999 as the show
		// count, after which no prompt is shown.
		tap(withListener(level.reviewDialog, "ReviewLaterListener"));
		frames(game, 10, 0.05f);
		assertFalse(level.reviewDialog.isVisible());
		assertTrue(level.winDialog.getParent() != null);

		level.showReviewDialog(2);
		frames(game, 10, 0.05f);
		tap(withListener(level.reviewDialog, "ReviewConfirmListener"));
		frames(game, 10, 0.05f);
		assertEquals(999, game.data.localStore.getReviewShowCount());
		assertFalse(level.maybeShowReviewDialog(2));
	}
}
