package com.gartevik.candyjuice.widgets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * ImageButton whose image squashes and stretches around its centre.
 */
public class WiggleButton extends ImageButton {

	protected boolean wiggling = false;
	protected float wiggleAmount;
	protected float wigglePhase = 0;
	protected float wiggleSpeed = 200;
	public boolean clickable = true;



	public WiggleButton(TextureRegion texture)
	{
		super(new ImageButton.ImageButtonStyle(null, null, null, new TextureRegionDrawable(
				texture), null, null));

		this.setName("wiggle");
		// Integer division: a width of 101 gives an origin of 50.
		this.getImage().setOriginX(texture.getRegionWidth()/2);
		this.getImage().setOriginY(texture.getRegionHeight()/2);
		// A random start phase keeps buttons from wiggling in step.
		this.wigglePhase = MathUtils.random(0,360);
	}

	public WiggleButton(TextureRegion texture, TextureRegion pressedTexture) {
		super(new ImageButtonStyle(null, null, null, new TextureRegionDrawable(
				texture), new TextureRegionDrawable(pressedTexture), null));
		this.setName("wiggle");
		this.getImage().setOriginX(texture.getRegionWidth()/2);
		this.getImage().setOriginY(texture.getRegionHeight()/2);
		this.wigglePhase = MathUtils.random(0,360);
	}

	public WiggleButton(TextureRegion texture, TextureRegion pressedTexture, TextureRegion disabledTexture) {
		super(new ImageButtonStyle(null, null, null, new TextureRegionDrawable(
				texture), new TextureRegionDrawable(pressedTexture), new TextureRegionDrawable(disabledTexture)));
		this.setName("wiggle");
		this.getImage().setOriginX(texture.getRegionWidth()/2);
		this.getImage().setOriginY(texture.getRegionHeight()/2);
		this.wigglePhase = MathUtils.random(0,360);
	}

	public void act(float delta) {
		if (wiggling) {
			wigglePhase += wiggleSpeed * delta;
			// X and Y move opposite ways: an amount of 10 at phase 0 gives x 1.1 and y 0.9.
			getImage().setScaleX(MathUtils.cosDeg(wigglePhase) * wiggleAmount / 100f + 1f);
			getImage().setScaleY(1f - MathUtils.cosDeg(wigglePhase) * wiggleAmount / 100f);
			if (wigglePhase > 3.4028235E+38f)
				wigglePhase = 0f;
		}
		super.act(delta);
	}

	/**
	 * The amount is a percentage of size.
	 */
	public void startWiggle(float amnt) {
		this.wiggleAmount = amnt;
		wiggling = true;
	}

	/**
	 * Period is seconds per full cycle: 2 gives 180 degrees per second; the default 200 is about
	 * 1.8 s.
	 */
	public void setWigglePeriod(float period) {
		wiggleSpeed = 360f / period;
	}

}
