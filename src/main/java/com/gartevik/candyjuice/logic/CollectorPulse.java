/*
 * Timer callback that makes each collector's image swell to 1.7 times over half a second, shrink
 * back in 0.1 seconds and then fire a star burst. Collectors are numbered from 1 in row-major
 * order, and that number goes to StarBurstTask.
 */
package com.gartevik.candyjuice.logic;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.gartevik.candyjuice.timer.Callback;

class CollectorPulse implements Callback{
	final Board board;

	CollectorPulse(Board board) {
		this.board = board;
	}

	@Override
	public void call() {
		// Counts the collectors seen so far, so the first collector gets 1.
		int auxCol = 0;

		for (int i = 0; i < board.rows; i++) {
			for (int j = 0; j < board.columns; j++) {

				if (board.tiles[i][j] != null
						&& (board.tiles[i][j].getType() == BlockType.COLLECTOR || board.tiles[i][j].getType() == BlockType.ENERGY)) {
					ScaleToAction bigAction = Actions.scaleTo(1.7f, 1.7f, 0.5f, Interpolation.circleOut);

					ScaleToAction normalAction = Actions.scaleTo(1, 1, 0.1f);

					PipeActor finalTile = board.tiles[i][j];

					if (board.tiles[i][j] != null && board.tiles[i][j].getType() == BlockType.COLLECTOR) {
						auxCol++;
					}
					RunnableAction particleTools = Actions.run(new StarBurstTask(this,auxCol,finalTile));

					// Only collectors get the sequence; clearing first drops any pulse still
					// running on the image.
					if (board.tiles[i][j].getType() == BlockType.COLLECTOR) {
						
						((CollectorPiece) board.tiles[i][j]).mainImage.clearActions();
						((CollectorPiece) board.tiles[i][j]).mainImage
								.addAction(Actions.sequence(bigAction, normalAction, particleTools));
						
					}
				}
			}
		}
	}
}
