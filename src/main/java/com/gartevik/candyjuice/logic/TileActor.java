/*
 * Wraps the "tile" image in a group scaled by scaleFactor that only passes touches to its
 * children. The group is square, with its side set to the image width times the factor.
 */
package com.gartevik.candyjuice.logic;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.gartevik.candyjuice.game.GameStage;

public class TileActor extends Group {
	
	
	public TileActor (GameStage assets, float scaleFactor) {
		
		Image tile = new Image(assets.resources.getRegion("tile"));
		float wd = tile.getWidth() * scaleFactor;
		setWidth(wd);
		setHeight(wd);
		
		addActor(tile);
		
		setScale(scaleFactor);
		setTouchable(Touchable.childrenOnly);
	}
}
