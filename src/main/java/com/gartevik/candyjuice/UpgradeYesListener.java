/*
 * Handles the Yes button of the upgrade dialog by posting the store-page request to the libGDX
 * render thread instead of calling the game from the UI thread.
 */
package com.gartevik.candyjuice;

import android.content.DialogInterface;

import com.badlogic.gdx.Gdx;

class UpgradeYesListener implements android.content.DialogInterface.OnClickListener {
	final UpgradePromptRunnable prompt;

	UpgradeYesListener(UpgradePromptRunnable prompt) {
		this.prompt = prompt;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		Gdx.app.postRunnable(new UpgradeYesRunnable(this));
	}
}
