package com.gartevik.candyjuice.dialog;

/**
 * Runs after the backdrop fade-out, fully hiding the dialog.
 */
class HideDialogRunnable implements Runnable {
    final EraseProgressDialog f;

    HideDialogRunnable(EraseProgressDialog f) {
        this.f = f;
    }

    @Override
    public void run() {
        f.backdrop.setVisible(false);
        f.setVisible(false);
    }
}
