/*
 * Makes both the pause dialog and its separate background actor invisible, because hiding the
 * dialog alone would leave the backdrop drawn.
 */
package com.gartevik.candyjuice.dialog;

/**
 * Runs at the end of the backdrop fade-out, hiding the dialog and the backdrop.
 */
class HidePauseDialogRunnable implements Runnable {
	final PauseDialog owner;

	HidePauseDialogRunnable(PauseDialog owner) {
		this.owner = owner;
	}

	public void run() {
		owner.setVisible(false);
		owner.background.setVisible(false);
	}
}
