/*
 * Pairs a callback with a Ticker that runs from the start. With repeat the ticker loops; otherwise
 * the timer marks itself finished after one call.
 */
package com.gartevik.candyjuice.timer;

public class Timer{

	public Ticker ticker;
	public boolean finished = false;
	public boolean repeat;
	public Callback callback;
	
	public Timer(float delay, boolean repeat, Callback cb){
		
		this.callback = cb;
		this.repeat = repeat;

		ticker = new Ticker(delay, repeat, false, new TimerCompletion(this));
		ticker.resume();
	}

}
