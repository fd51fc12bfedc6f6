/*
 * Runs the headless game and checks the rules beneath the screens: how energy flows once pieces
 * are turned, how LevelDataManager keeps best results, unlocks levels and records purchases, how
 * cloud slots merge, and when achievements fire and count. setLevelResult takes pack, one-based
 * level, stars, minutes and seconds, while levelInfos is read zero-based: level 1 of pack 0 is
 * [0][0]. Slot 0 holds the level grid, slot 1 the achievements and slot 2 the coins.
 */
package com.gartevik.candyjuice.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.gartevik.candyjuice.CandyGame;
import com.gartevik.candyjuice.HeadlessGame;
import com.gartevik.candyjuice.data.vo.AchievementDesc;
import com.gartevik.candyjuice.data.vo.DataBaseInfoVo;
import com.gartevik.candyjuice.game.LevelScreen;
import com.gartevik.candyjuice.logic.CollectorPiece;
import com.gartevik.candyjuice.logic.Direction;
import com.gartevik.candyjuice.logic.PipeActor;
import com.gartevik.platform.Channel;

import org.junit.Test;

/** The board's flow, the saved results and purchases, the cloud merges and the achievement rules. */
public class RulesTest {

	/** Turns every piece to the level's solution, except the cells listed as row, column, direction. */
	private static void arrange(CandyGame game, LevelScreen screen, int... except) {
		// The solution has one digit per cell in row-major order, each a direction index, so cell
		// i sits at row i / columns, column i % columns; on a 3-column board i = 5 is row 1,
		// column 2.
		String solution = game.data.getRightPosition(screen.episode, screen.level).val;
		int columns = screen.board.getColumns();
		for (int i = 0; i < solution.length(); i++) {
			screen.board.tiles[i / columns][i % columns].setDirection(PipeActor.fromIndex(solution.charAt(i) - '0'));
		}
		// Exceptions come as triples of row, column and direction index, applied after the
		// solution so they override it.
		for (int i = 0; i < except.length; i += 3) {
			screen.board.tiles[except[i]][except[i + 1]].setDirection(PipeActor.fromIndex(except[i + 2]));
		}
		screen.board.refresh();
	}

	private static boolean lit(LevelScreen screen, int row, int column) {
		// Casts the cell to CollectorPiece, so the coordinates must name a collector or a
		// ClassCastException follows.
		return ((CollectorPiece) screen.board.tiles[row][column]).isActive();
	}

	@Test
	public void energyCrossesTheBridgeAndTheLevelCompletesOnlyWithEveryCollectorLit() {
		CandyGame game = HeadlessGame.start();
		LevelScreen screen = HeadlessGame.openLevel(game, 0, 3);
		// With cell (0, 1) at index 0, the collector at (1, 2) is still lit but the one at (2, 1)
		// is dark, so the level is not finished.
		arrange(game, screen, 0, 1, 0);          // the blue source turned away from the bridge
		assertTrue(lit(screen, 1, 2));
		assertFalse(lit(screen, 2, 1));
		assertFalse(screen.finished);

		arrange(game, screen);
		assertTrue(lit(screen, 1, 2));
		assertTrue(lit(screen, 2, 1));
		assertTrue(screen.finished);
	}

	@Test
	public void aRotationChangesTheFlow() {
		CandyGame game = HeadlessGame.start();
		LevelScreen screen = HeadlessGame.openLevel(game, 0, 2);
		arrange(game, screen);
		assertTrue(lit(screen, 1, 2));
		// One counterclockwise turn leaves the centre piece facing DOWN and cuts the flow to the
		// collector at (1, 2).
		screen.board.tiles[1][1].rotateCounterClockwise();
		screen.board.refresh();
		assertEquals(Direction.DOWN, screen.board.tiles[1][1].getDirection());
		assertFalse(lit(screen, 1, 2));
	}

	@Test
	public void aMixerGivesItsRecipeColourOnlyWithAllInputs() {
		CandyGame game = HeadlessGame.start();
		LevelScreen screen = HeadlessGame.openLevel(game, 0, 4);
		arrange(game, screen, 2, 1, 3);          // the blue source turned away from the mixer
		assertFalse(lit(screen, 1, 2));
		arrange(game, screen);
		assertTrue(lit(screen, 1, 2));
	}

	@Test
	public void aResultKeepsTheBestStarsAndTimeAndOpensWhatComesNext() {
		CandyGame game = HeadlessGame.start();
		LevelDataManager data = game.data;
		// A 2-star result for level 1 stores 2 at [0][0] and opens level 2 at 0 stars; -1 marks a
		// locked level, as [1][0] shows below.
		data.setLevelResult(0, 1, 2, "0", "40");
		assertEquals(2, data.levelInfos[0][0].stars);
		assertEquals(0, data.levelInfos[0][1].stars);

		// Two 3-star runs, 0:25 then 1:10: the slower second run does not replace the time, so 0
		// minutes and 25 seconds remain.
		data.setLevelResult(0, 1, 3, "0", "25");
		data.setLevelResult(0, 1, 3, "1", "10");
		assertEquals(3, data.levelInfos[0][0].stars);
		assertEquals(25, data.levelInfos[0][0].seconds);
		assertEquals(0, data.levelInfos[0][0].minutes);

		assertEquals(-1, data.levelInfos[1][0].stars);
		// Finishing level 20 of pack 0 opens level 1 of pack 1, moving it from -1 to 0.
		data.setLevelResult(0, 20, 1, "0", "30");
		assertEquals(0, data.levelInfos[1][0].stars);

		DataBaseInfoVo saved = savedGrid(data);
		assertEquals(25, saved.levelInfo[0][0].seconds);
	}

	@Test
	public void aPremiumPackCountsAsBoughtOnlyAfterMarkPurchased() {
		CandyGame game = HeadlessGame.start();
		assertFalse(game.data.isPurchased(2));
		// Marking coin_pack_1 leaves pack 2 unbought; only mixing_pack buys it.
		game.data.markPurchased("coin_pack_1");
		assertFalse(game.data.isPurchased(2));
		game.data.markPurchased("mixing_pack");
		assertTrue(game.data.isPurchased(2));
	}

	@Test
	public void cloudMergesKeepTheHigherStarsCoinsAndProgress() {
		CandyGame game = HeadlessGame.start();
		LevelDataManager data = game.data;
		data.setLevelResult(0, 1, 2, "0", "40");
		data.setLevelResult(0, 2, 3, "0", "40");
		DataBaseInfoVo remote = savedGrid(data);
		remote.levelInfo[0][0].stars = 3;
		remote.levelInfo[0][1].stars = 1;
		// Per level the higher stars win: [0][0] takes the remote 3 over the local 2, and [0][1]
		// keeps the local 3 over the remote 1.
		data.mergeSaveData(0, remote.toJson().getBytes());
		assertEquals(3, data.levelInfos[0][0].stars);
		assertEquals(3, data.levelInfos[0][1].stars);

		data.otherData.coins = 4;
		// Coins keep the larger value: 4 against 9 gives 9, then 9 against 1 stays 9.
		data.mergeSaveData(2, "{coins:9,helpCount:0,fbUnlockInfo:[]}".getBytes());
		assertEquals(9, data.otherData.coins);
		data.mergeSaveData(2, "{coins:1,helpCount:0,fbUnlockInfo:[]}".getBytes());
		assertEquals(9, data.otherData.coins);

		AchievementDesc stars = achievement(data, "ach_stars");
		// createDbInfo runs first so dbInfo exists; achievements merge by id on the higher
		// progress, 2 over 1 and then 2 over 0.
		stars.createDbInfo(true);
		stars.dbInfo.progress = 1;
		data.mergeSaveData(1, "[{id:ach_stars,incremental:true,progress:2}]".getBytes());
		assertEquals(2, achievement(data, "ach_stars").dbInfo.progress);
		data.mergeSaveData(1, "[{id:ach_stars,incremental:true,progress:0}]".getBytes());
		assertEquals(2, achievement(data, "ach_stars").dbInfo.progress);
	}

	@Test
	public void aCloudConflictMergesBothCopiesAndRaisesOnlyWhatTheCloudLacks() {
		CandyGame game = HeadlessGame.start();
		LevelDataManager data = game.data;
		Channel cloud = mock(Channel.class);
		// A mock channel replaces cloudSave so the calls sent toward the cloud can be verified.
		data.cloudSave = cloud;
		data.setLevelResult(0, 1, 3, "0", "40");
		DataBaseInfoVo remote = savedGrid(data);
		remote.levelInfo[0][0].stars = 1;
		remote.levelInfo[0][1].stars = 2;
		// Arguments are slot, id, local bytes, remote bytes; [0][1] goes from the local 0 to the
		// remote 2 while [0][0] keeps its local 3.
		data.mergeAndUpload(0, "0", data.localStore.getLevelData().getBytes(), remote.toJson().getBytes());
		assertEquals(3, data.levelInfos[0][0].stars);
		assertEquals(2, data.levelInfos[0][1].stars);

		data.mergeAndUpload(1, "1",
				"[{id:ach_stars,incremental:true,progress:1},{id:ach_red,incremental:true,progress:5},{id:ach_pack0,incremental:false,progress:0}]".getBytes(),
				"[{id:ach_stars,incremental:true,progress:3},{id:ach_red,incremental:true,progress:2},{id:ach_blue2,incremental:false,progress:0}]".getBytes());
		// Only what the cloud lacks is sent. ach_red rises by 5 - 2 = 3, and the local-only
		// ach_pack0 is unlocked. ach_stars is not sent because the cloud's 3 beats the local 1,
		// which takes 3. The cloud-only ach_blue2 is not sent back.
		verify(cloud).incrementAchievement("ach_red", 3);
		verify(cloud).unlockAchievement("ach_pack0");
		verify(cloud, never()).incrementAchievement(eq("ach_stars"), anyInt());
		verify(cloud, never()).unlockAchievement("ach_blue2");
		assertEquals(3, achievement(data, "ach_stars").dbInfo.progress);
	}

	/** The level grid as the local store holds it. */
	private static DataBaseInfoVo savedGrid(LevelDataManager data) {
		DataBaseInfoVo saved = new DataBaseInfoVo();
		saved.fromJson(data.localStore.getLevelData(), new com.badlogic.gdx.utils.JsonReader());
		return saved;
	}

	private static AchievementDesc achievement(LevelDataManager data, String id) {
		for (AchievementDesc a : data.achievements) if (a.id.equals(id)) return a;
		throw new AssertionError(id);
	}

	@Test
	public void achievementRulesFireOnTheirConditions() {
		CandyGame game = HeadlessGame.start();
		LevelDataManager data = game.data;
		// With 5 and 2 among the arguments neither ach_level3 nor ach_moves fires, so dbInfo stays
		// null; raising them to 21 and 3 fires both and writes ach_level3 to the local store.
		game.achievements.testAchievements(3, "0", "20", 5, 2, 0);
		assertNull(achievement(data, "ach_level3").dbInfo);
		assertNull(achievement(data, "ach_moves").dbInfo);

		game.achievements.testAchievements(3, "0", "20", 21, 3, 0);
		assertNotNull(achievement(data, "ach_level3").dbInfo);
		assertNotNull(achievement(data, "ach_moves").dbInfo);
		assertTrue(data.localStore.getAchievements().contains("ach_level3"));

		game.achievements.testPassedPack(1);
		assertNull(achievement(data, "ach_pack0").dbInfo);
		game.achievements.testPassedPack(0);
		assertNotNull(achievement(data, "ach_pack0").dbInfo);

		game.achievements.testSimultaniously("blue", 1);
		assertNull(achievement(data, "ach_blue2").dbInfo);
		game.achievements.testSimultaniously("blue", 2);
		assertNotNull(achievement(data, "ach_blue2").dbInfo);

		game.achievements.testEndGame();
		assertNotNull(achievement(data, "ach_end").dbInfo);
	}

	@Test
	public void aReplayedPerfectLevelNeitherCountsNorCompletesTheThreeStarGoal() {
		CandyGame game = HeadlessGame.start();
		LevelDataManager data = game.data;
		game.engine = spy(game.engine);
		data.setLevelResult(0, 1, 3, "0", "40");
		game.achievements.testAchievements(3, "0", "20", 5, 1, 0);
		AchievementDesc stars = achievement(data, "ach_stars");
		assertEquals(1, stars.dbInfo.progress);

		// Progress is set one short of the goal; replaying level 1 with 3 stars leaves it at 2 and
		// sends no Star Pupil event, while a first 3-star level 2 brings it to 3 and sends the
		// event.
		stars.dbInfo.progress = 2;
		data.setLevelResult(0, 1, 3, "0", "30");
		game.achievements.testAchievements(3, "0", "20", 5, 1, 0);
		assertEquals(2, stars.dbInfo.progress);
		verify(game.engine, never()).trackEventWithParams("ACHIEVEMENTS", "Star Pupil", "achieve_complete");

		data.setLevelResult(0, 2, 3, "0", "30");
		game.achievements.testAchievements(3, "0", "20", 5, 2, 0);
		assertEquals(3, stars.dbInfo.progress);
		verify(game.engine).trackEventWithParams("ACHIEVEMENTS", "Star Pupil", "achieve_complete");
	}

	@Test
	public void aMissingLevelFileLoadsAsAnEmptyLevel() {
		CandyGame game = HeadlessGame.start();
		assertNotNull(game.data.loadLevel(9, 99));
	}
}
