/*
 * Last step of the review dialog's close animation: it hides the backdrop and the dialog, then
 * detaches the dialog from its parent.
 */
package com.gartevik.candyjuice.dialog;

class HideReviewTask implements Runnable {
	final ReviewDialog dialog;
	
	HideReviewTask(ReviewDialog reviewDialog) {
		dialog = reviewDialog;
	}

	@Override
	public void run() {
		dialog.background.setVisible(false);
		dialog.setVisible(false);
		dialog.remove();
	}
}
