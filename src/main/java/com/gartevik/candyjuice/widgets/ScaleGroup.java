package com.gartevik.candyjuice.widgets;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Group carrying a plain scale value; nothing here applies it to the group's own scale.
 */
public class ScaleGroup extends Group{
	public float scale;
}
