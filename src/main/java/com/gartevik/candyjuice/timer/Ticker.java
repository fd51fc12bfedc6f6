/*
 * Adds up the deltas passed to update and notifies its listener once their sum exceeds the
 * duration. Looping tickers then restart from zero, and the others stop running. pause and resume
 * only gate the counting.
 */
package com.gartevik.candyjuice.timer;

public class Ticker {

	private boolean looping = false;
	private float elapsed = 0;
	private boolean running = true;
	public  float duration;
	private TickListener tickListener;
	public boolean stopped = false;

	public UpdateListener updateListener = null;

	public Ticker(float duration, boolean looping, boolean startRunning, TickListener handler) {
		this.duration = duration;
		this.tickListener = handler;
		this.looping = looping;
		this.running = startRunning;
	}

	public Ticker(float duration, boolean looping, TickListener listener) {
		this(duration, looping, true, listener);
	}

	public void pause() {
		running = false;
	}

	public void resume() {
		running = true;
	}
	
	
	public void update(float delta) {
		if (running) {

			if (looping) {
				elapsed += delta;
				// The check is strictly greater than, and leftover time is dropped. For example,
				// duration 1 with steps of 0.6 fires at 1.2 and restarts at 0.
				if (elapsed > duration) {
					tickListener.onTick(this);
					elapsed = 0;
				}

			} else {

				// Only one-shot tickers report each step to updateListener, and they do so before
				// adding it.
				if (updateListener != null) {
					updateListener.onUpdate(delta);
				}

				elapsed += delta;
				if (elapsed > duration) {
					if (tickListener != null) {
						tickListener.onTick(this);
					}
					running = false;
				}

			}
		}
	}
	
	public void reset(){
		elapsed = 0;
	}
	
}
