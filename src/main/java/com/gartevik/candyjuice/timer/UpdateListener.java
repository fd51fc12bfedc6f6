/*
 * Receives each frame step from a one-shot Ticker while it runs.
 */
package com.gartevik.candyjuice.timer;

public interface UpdateListener {
	 public void onUpdate(float step);
}
