/*
 * Click listener on one background cell that reports the cell's tile to the board listener.
 */
package com.gartevik.candyjuice.logic;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TileClickListener extends ClickListener {
	final Board board;
	private final int row;
	private final int column;

	TileClickListener(Board board, int i, int j) {
		this.board = board;
		this.row = i;
		this.column = j;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (board.listener != null) {
			// The tile is looked up at click time, so a tile replaced through setTile is reported
			// without a new listener.
			board.listener.onTileSelected(board.tiles[row][column]);
		}
	}
}
