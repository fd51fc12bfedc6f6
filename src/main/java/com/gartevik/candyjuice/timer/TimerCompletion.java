/*
 * Runs the timer's callback on each tick, then flags a one-shot timer as finished so that
 * TimerManager drops it.
 */
package com.gartevik.candyjuice.timer;

class TimerCompletion implements TickListener {
	
	final Timer timer;
	
	TimerCompletion(Timer timer){
		this.timer = timer;
	}

	@Override
	public void onTick(Ticker ticker) {
		
		timer.callback.call();
		if(!timer.repeat){
			timer.finished = true;
		}
	}

}
