package com.gartevik.candyjuice.widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BackgroundImage extends Image {
	private boolean blendingAllowed;

	public BackgroundImage(String name, TextureRegion texture) {
		super(texture);
		this.setName(name);
		blendingAllowed = false;
	}

	/**
	 * Drawn with blending off, so the image ignores its alpha.
	 */
	public void draw(Batch batch, float parentAlpha) {

		if (!blendingAllowed)
			batch.disableBlending();

		super.draw(batch, parentAlpha);

		// Blending is turned back on so actors drawn later still blend.
		if (!blendingAllowed)
			batch.enableBlending();
	}

	/**
	 * Crops from the region's corner to the screen size, dropping fractions: 800.7 becomes 800.
	 */
	public static BackgroundImage create(TextureRegion region,
			float screenWidth, float screenHeight) {
		return new BackgroundImage("bgImage", new TextureRegion(region, 0, 0,
				(int) screenWidth, (int) screenHeight));
	}
}
