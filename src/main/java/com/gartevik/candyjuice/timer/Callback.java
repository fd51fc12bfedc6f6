/*
 * A no-argument action that a Timer runs when its delay passes.
 */
package com.gartevik.candyjuice.timer;

public interface Callback{
	
	public void call ();

}
