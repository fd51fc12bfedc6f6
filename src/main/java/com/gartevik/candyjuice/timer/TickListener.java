/*
 * Notified by a Ticker once its duration is exceeded.
 */
package com.gartevik.candyjuice.timer;

public interface TickListener {
	 public void onTick(Ticker ticker);
}
