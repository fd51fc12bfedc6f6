/*
 * Runnable queued by PlayMoreDialog.hide after the overlay fade-out; it makes the overlay and
 * dialog invisible.
 */
package com.gartevik.candyjuice.dialog;

class HidePlayMoreDialogTask implements Runnable {
    final PlayMoreDialog dialog;

    HidePlayMoreDialogTask(PlayMoreDialog playMoreDialog) {
        this.dialog = playMoreDialog;
    }

    @Override
    public void run() {
        this.dialog.overlay.setVisible(false);
        this.dialog.setVisible(false);
    }
}
