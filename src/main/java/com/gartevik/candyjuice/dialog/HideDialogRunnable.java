/*
 * Last step of the erase dialog's hide sequence, run after the backdrop fade: it makes the
 * backdrop and the dialog invisible.
 */
package com.gartevik.candyjuice.dialog;

class HideDialogRunnable implements Runnable {
    final EraseProgressDialog dialog;

    HideDialogRunnable(EraseProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.backdrop.setVisible(false);
        dialog.setVisible(false);
    }
}
