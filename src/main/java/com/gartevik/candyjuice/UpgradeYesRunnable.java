/*
 * Runs on the render thread and opens the store page through the game, reached from the dialog's
 * activity.
 */
package com.gartevik.candyjuice;

class UpgradeYesRunnable implements Runnable {
	final UpgradeYesListener listener;

	UpgradeYesRunnable(UpgradeYesListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.prompt.handler.activity.game.openStorePage();
	}
}
