/*
 * Shows the update message through the activity's shared dialog builder as a non-cancelable dialog
 * with a single OK button, so it closes only through OK, which then opens the store page.
 */
package com.gartevik.candyjuice;

import com.thoseharvestalways.voyage.R;

class UpdatePromptRunnable implements Runnable {

	final MainHandler handler;

	UpdatePromptRunnable(MainHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.dialogBuilder.setMessage("New Update of " + handler.activity.getString(R.string.app_name) +" is available, please download it to proceed")
			.setCancelable(false).setPositiveButton("OK", new UpdateOkListener(this)).show();
	}
}
