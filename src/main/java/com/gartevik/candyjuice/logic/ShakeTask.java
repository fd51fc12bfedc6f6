/*
 * Timer callback that shakes the board with strength 2.
 */
package com.gartevik.candyjuice.logic;

import com.gartevik.candyjuice.timer.Callback;

class ShakeTask implements Callback {
	final Board board;

	ShakeTask(Board board) {
		this.board = board;
	}
	@Override
	public void call() {
		board.shake(2);
	}
}
