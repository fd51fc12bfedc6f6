/*
 * Shows the upgrade question through the activity's shared builder as a non-cancelable dialog,
 * where Yes opens the store page on the render thread and No just closes the dialog.
 */
package com.gartevik.candyjuice;

import com.thoseharvestalways.voyage.R;

class UpgradePromptRunnable implements Runnable {
	final MainHandler handler;

	UpgradePromptRunnable(MainHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.dialogBuilder.setMessage("There is a new update available for " + handler.activity.getString(R.string.app_name) + "! Do you want to upgrade?")
			.setCancelable(false)
			.setPositiveButton("Yes", new UpgradeYesListener(this))
			.setNegativeButton("No", new UpgradeNoListener(this))
			.show();
	}
}
