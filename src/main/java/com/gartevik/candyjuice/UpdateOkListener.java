/*
 * Handles the OK button of the update dialog by posting the store-page request, so that the game's
 * openStorePage runs on the render thread rather than the UI thread.
 */
package com.gartevik.candyjuice;

import android.content.DialogInterface;

import com.badlogic.gdx.Gdx;

class UpdateOkListener implements android.content.DialogInterface.OnClickListener {
	final UpdatePromptRunnable prompt;

	UpdateOkListener(UpdatePromptRunnable prompt) {
		this.prompt = prompt;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		Gdx.app.postRunnable(new UpdateOkRunnable(this));
		
	}
}
