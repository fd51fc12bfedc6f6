package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A click here is taken and ignored, and the superclass is never called.
 */
class EmptyClickListener22 extends ClickListener 
{
	final SettingsDialog owner;

	EmptyClickListener22(SettingsDialog settingsDialog) 
	{
		this.owner = settingsDialog;
	}

	@Override
	public void clicked (InputEvent event, float x, float y) 
	{
	}
}
