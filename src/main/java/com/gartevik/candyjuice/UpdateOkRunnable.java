/*
 * Reaches the game through the listener, prompt, handler and activity, then opens the store page
 * on the render thread.
 */
package com.gartevik.candyjuice;

class UpdateOkRunnable implements Runnable {
	final UpdateOkListener listener;

	UpdateOkRunnable(UpdateOkListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.prompt.handler.activity.game.openStorePage();
	}
}
