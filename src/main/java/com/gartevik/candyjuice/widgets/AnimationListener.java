package com.gartevik.candyjuice.widgets;

public interface AnimationListener
{
	/**
	 * Called when a non-looping animation ends; looping animations never call it.
	 */
	public void onAnimationEnd(FrameAnimation frameAnim);
}
