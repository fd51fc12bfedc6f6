/*
 * Handles the No button of the upgrade dialog: it cancels the dialog and does nothing else.
 */
package com.gartevik.candyjuice;

import android.content.DialogInterface;

class UpgradeNoListener implements android.content.DialogInterface.OnClickListener {
	final UpgradePromptRunnable prompt;

	UpgradeNoListener(UpgradePromptRunnable prompt) {
		this.prompt = prompt;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
