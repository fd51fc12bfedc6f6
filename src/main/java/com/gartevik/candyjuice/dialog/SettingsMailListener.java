/*
 * Listener for a settings dialog button that keeps a reference to the dialog but does nothing when
 * clicked.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A click here is taken and ignored, and the superclass is never called.
 */
class SettingsMailListener extends ClickListener 
{
	final SettingsDialog owner;

	SettingsMailListener(SettingsDialog settingsDialog) 
	{
		this.owner = settingsDialog;
	}

	/**
	 * With an empty body, no sound plays and nothing is tracked or saved.
	 */
	@Override
	public void clicked (InputEvent event, float x, float y) 
	{
	}
}
