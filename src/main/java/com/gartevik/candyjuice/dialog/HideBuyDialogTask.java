/*
 * Runnable that, when run, hides the buy dialog's backdrop and then the dialog itself.
 */
package com.gartevik.candyjuice.dialog;

class HideBuyDialogTask implements Runnable {
    final BuyDialog dialog;

    HideBuyDialogTask(BuyDialog buyDialog) {
        this.dialog = buyDialog;
    }

    @Override
    public void run() {
        this.dialog.backdrop.setVisible(false);
        this.dialog.setVisible(false);
    }
}
