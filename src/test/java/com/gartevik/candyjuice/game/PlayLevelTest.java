/*
 * Solves level 4 of pack 0 through taps alone and follows the win: stars are saved in memory and
 * in the local store, level 5 opens, and the win dialog's Next starts it.
 */
package com.gartevik.candyjuice.game;

import static com.gartevik.candyjuice.HeadlessGame.frames;
import static com.gartevik.candyjuice.HeadlessGame.tap;
import static com.gartevik.candyjuice.HeadlessGame.withListener;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.JsonReader;
import com.gartevik.candyjuice.CandyGame;
import com.gartevik.candyjuice.HeadlessGame;
import com.gartevik.candyjuice.data.vo.DataBaseInfoVo;
import com.gartevik.candyjuice.logic.BlockType;
import com.gartevik.candyjuice.logic.PipeActor;

import org.junit.Test;

public class PlayLevelTest {

	/** Taps each piece of the board round to the level's solution, as a player would. */
	static void solve(CandyGame game, LevelScreen level) {
		// Tapping goes through the screen's own handler rather than setDirection, so moves are
		// counted and the finish is detected as in play.
		String solution = game.data.getRightPosition(level.episode, level.level).val;
		Group cells = (Group) level.board.getChildren().get(0);
		int columns = level.board.getColumns();
		for (int i = 0; i < solution.length() && !level.finished; i++) {
			PipeActor tile = level.board.tiles[i / columns][i % columns];
			int want = solution.charAt(i) - '0';
			// NONE tiles are skipped, and the loop stops once the level reports finished, which
			// may come before every tile reaches its digit.
			while (tile.getType() != BlockType.NONE && PipeActor.toIndex(tile.getDirection()) != want && !level.finished) {
				tap(cells.getChildren().get(i));
			}
		}
	}

	@Test
	public void solvingALevelSavesItsStarsAndOpensTheNextOne() {
		CandyGame game = HeadlessGame.start();
		LevelScreen level = HeadlessGame.openLevel(game, 0, 4);
		frames(game, 5, 0.05f);

		solve(game, level);
		assertTrue(level.finished);
		assertTrue(level.moveCount > 0);
		// 80 frames of 0.05 s, four seconds, let the finish run before results and the win dialog
		// are read.
		frames(game, 80, 0.05f);

		assertEquals(3, game.data.levelInfos[0][3].stars);
		assertEquals(0, game.data.levelInfos[0][4].stars);
		DataBaseInfoVo saved = new DataBaseInfoVo();
		saved.fromJson(game.data.localStore.getLevelData(), new JsonReader());
		assertEquals(3, saved.levelInfo[0][3].stars);
		assertTrue(level.winDialog.getParent() != null);

		tap(withListener(level.winDialog, "NextButtonListener"));
		frames(game, 5, 0.05f);
		assertEquals(5, ((LevelScreen) game.screen.stage).level);
		assertTrue(((LevelScreen) game.screen.stage).board.tiles.length > 0);
	}
}
