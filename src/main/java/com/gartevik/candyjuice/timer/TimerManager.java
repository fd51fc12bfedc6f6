/*
 * A lazily created shared registry of timers. update advances each one and removes the finished
 * ones.
 */
package com.gartevik.candyjuice.timer;

import java.util.ArrayList;

public class TimerManager {
	
	public static TimerManager instance = null;
	public ArrayList<Timer> timers = new ArrayList<Timer>();
	
	public static TimerManager getInstance() {
		return instance == null ? (instance = new TimerManager()) : instance;
	}
	
	public static Timer addTimer(Timer timer){
		getInstance().timers.add(timer);
		return timer;
	}

	public void update(float delta) {
		// A timer finished during a tick is removed on the next update, not on the update where it
		// fires.
		for(int i = 0; i < timers.size(); i++){
			if(timers.get(i).finished){
				timers.remove(i);
				continue;
			}
			timers.get(i).ticker.update(delta);
		}
	}	
}
