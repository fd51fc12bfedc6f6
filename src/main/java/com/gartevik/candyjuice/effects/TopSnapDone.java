/*
 * Clears the menu's snapping flag once the snap back to maxScrollY ends.
 */
package com.gartevik.candyjuice.effects;

class TopSnapDone implements Runnable {

	final ScrollListener listener;

	TopSnapDone(ScrollListener listener) {
		this.listener = listener;
	}

	public void run() {
		listener.menu.snapping = false;
	}
}
