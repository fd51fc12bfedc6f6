/*
 * Opens the level editor from the start screen with the A key and builds a three-piece row from
 * the palette. It checks that energy from a placed source passes a turned piece into a collector,
 * that Escape returns to the main menu, and that a shrunken board keeps its width. The helpers tap
 * as a user would: a cell to select it, a palette item to fill it, then the cell again to rotate
 * it.
 */
package com.gartevik.candyjuice.game;

import static com.gartevik.candyjuice.HeadlessGame.frames;
import static com.gartevik.candyjuice.HeadlessGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.gartevik.candyjuice.CandyGame;
import com.gartevik.candyjuice.HeadlessGame;
import com.gartevik.candyjuice.logic.CollectorPiece;
import com.gartevik.candyjuice.logic.Direction;
import com.gartevik.candyjuice.logic.PipeActor;
import com.gartevik.candyjuice.screens.DebugScreen;
import com.gartevik.candyjuice.screens.MainMenuScreen;
import com.gartevik.candyjuice.widgets.TouchableImage;

import org.junit.Test;

public class EditorTest {

	private static Actor cell(LevelEditorStage editor, int row, int column) {
		// The board's first child holds the cells in row-major order, so the cell is at index row
		// * columns + column.
		return ((Group) editor.board.getChildren().get(0)).getChildren().get(row * editor.board.getColumns() + column);
	}

	private static Group palette(LevelEditorStage editor) {
		for (Actor child : editor.getRoot().getChildren()) {
			// The palette is the first root child group whose first child is a TouchableImage.
			if (child instanceof Group && ((Group) child).getChildren().size > 0 && ((Group) child).getChildren().get(0) instanceof TouchableImage) return (Group) child;
		}
		throw new AssertionError("no palette");
	}

	private static void place(LevelEditorStage editor, int row, int column, int coreId, Direction facing) {
		tap(cell(editor, row, column));
		for (Actor item : palette(editor).getChildren()) {
			if (((TouchableImage) item).index == coreId) tap(item);
		}
		while (editor.board.tiles[row][column].getDirection() != facing) tap(cell(editor, row, column));
	}

	@Test
	public void piecesPlacedFromThePaletteCarryTheFlow() {
		CandyGame game = HeadlessGame.start();
		game.screen.stage.keyDown(Input.Keys.A);
		assertTrue(game.screen instanceof DebugScreen);
		LevelEditorStage editor = (LevelEditorStage) game.screen.stage;
		// The palette offers one item per entry of itemCores.
		assertEquals(game.data.itemCores.size(), palette(editor).getChildren().size);

		place(editor, 1, 0, 1, Direction.RIGHT);
		place(editor, 1, 1, 11, Direction.UP);
		place(editor, 1, 2, 21, Direction.LEFT);
		assertEquals(11, editor.board.tiles[1][1].rotations);
		CollectorPiece collector = (CollectorPiece) editor.board.tiles[1][2];
		assertFalse(collector.isActive());
		// One more tap on the middle piece turns it into line, and the collector lights.
		tap(cell(editor, 1, 1));
		assertTrue(collector.isActive());

		editor.keyDown(Input.Keys.ESCAPE);
		frames(game, 2, 0.05f);
		assertTrue(game.screen instanceof MainMenuScreen);
	}

	@Test
	public void aBoardSmallerThanTheScreenStillShowsItsTiles() {
		CandyGame game = HeadlessGame.start();
		game.screen.stage.keyDown(Input.Keys.A);
		LevelEditorStage editor = (LevelEditorStage) game.screen.stage;
		// LEFT and DOWN shrink the board to two columns, yet its width must stay positive.
		editor.keyDown(Input.Keys.LEFT);
		editor.keyDown(Input.Keys.DOWN);
		assertEquals(2, editor.board.getColumns());
		assertTrue(editor.board.getWidth() > 0);
	}
}
