package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.gartevik.candyjuice.game.GameStage;

/**
 * This class behaves very much like a normal group, except that
 * touches made within the size of the screen that hit no child
 * are taken by the group itself instead of being forwarded to
 * other listeners.
 */
public class BoundedGroup extends Group{
	protected GameStage screen;

	public BoundedGroup(GameStage screen) {
		super();
		this.screen = screen;
	}

	/**
	 * @see com.badlogic.gdx.scenes.scene2d.Group#hit(float, float, boolean)
	 */
	public Actor hit(float x, float y, boolean touchable){
		Actor hit = super.hit(x,y,touchable);
		if(hit!=null){
			return hit;
		}
		// A miss inside the stage's width and height is claimed by this group, so actors beneath
		// never see it. A miss outside returns null and passes on.
		if(x >= 0 && x <= screen.getWidth() && y >= 0 && y <= screen.getHeight()){
			return this;
		}
		return hit;
	}
}
