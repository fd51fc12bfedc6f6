package com.gartevik.candyjuice.widgets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Image that takes touch input; index is free for callers to tag it.
 */
public class TouchableImage extends Image
{
	public int index;
	public TouchableImage(TextureRegion region)
	{
		super(region);
		this.setTouchable(Touchable.enabled);
	}

}
