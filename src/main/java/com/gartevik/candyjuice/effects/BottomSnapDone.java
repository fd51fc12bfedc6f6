/*
 * Clears the menu's snapping flag once the snap back to minScrollY ends, so fling motion can
 * resume.
 */
package com.gartevik.candyjuice.effects;

class BottomSnapDone implements Runnable {

	final ScrollListener listener;

	BottomSnapDone( ScrollListener listener) {
		this.listener = listener;
	}

	public void run() {
		listener.menu.snapping = false;
	}

}
