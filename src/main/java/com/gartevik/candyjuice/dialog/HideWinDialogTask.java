/*
 * Runnable queued by WinDialog.hideDialog after the overlay fades out; it hides the overlay and
 * dialog.
 */
package com.gartevik.candyjuice.dialog;

class HideWinDialogTask implements Runnable {
    final WinDialog dialog;

    HideWinDialogTask(WinDialog winDialog) {
        this.dialog = winDialog;
    }

    @Override
    public void run() {
        this.dialog.overlay.setVisible(false);
        this.dialog.setVisible(false);
    }
}
