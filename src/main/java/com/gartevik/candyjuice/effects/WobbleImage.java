package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class WobbleImage extends Image {
	protected boolean wobbling = false;
	protected float angle=0;
	protected float amplitude; 			//percent of the scale
	protected float speed=200;               //angles per second	

	public WobbleImage(String curText, TextureRegion region) {
		super(region);
		// The origin is set at the region centre so the scale wobble pulses around the middle of
		// the image.
		this.setOriginX(region.getRegionWidth()/2);
		this.setOriginY(region.getRegionHeight()/2);
		// A random start phase keeps several images from wobbling in step.
		this.angle=MathUtils.random(0,360);
	}

	/*
	 * @param dt float delta time
	 * @see com.badlogic.gdx.scenes.scene2d.ui.Image#act(float)
	 */
	public void act(float dt) {
		if (wobbling) {
			angle += speed * dt;
			// X and Y scale move in opposite directions. With amplitude 10, the peaks are 1.1 by
			// 0.9.
			this.setScaleX(1+amplitude * MathUtils.cosDeg(angle)/100);
			this.setScaleY(1-amplitude * MathUtils.cosDeg(angle)/100);
			if(angle>Float.MAX_VALUE)
				angle=0;
		}
		super.act(dt);
	}

	/**
	 * Start wobbling with amplitude in percent of the scale
	 * @param amplitude float wobble amplitude
	 */
	public void startWobble(float amplitude){
		this.amplitude=amplitude;
		wobbling=true;
	}

	/**
	 * set period for wobbling (seconds per cycle)
	 * @param period float period for wobbling in seconds
	 */
	public void setPeriod(float period){
		// A period of 2 seconds gives 180 degrees per second. The period must be non-zero.
		this.speed=360f/period;
	}
}
