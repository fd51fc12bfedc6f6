/*
 * Posted to the libGDX render thread by the Back key handler; when it runs, it calls resume on
 * whichever screen is current at that moment.
 */
package com.gartevik.candyjuice;

class BackPressRunnable implements Runnable {
	final CandyActivity activity;
	BackPressRunnable(CandyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.game.screen.resume();
	}
}
