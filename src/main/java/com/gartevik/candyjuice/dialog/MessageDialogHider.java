/*
 * Runs after MessageDialog's backdrop fade-out and makes the backdrop and the whole dialog
 * invisible.
 */
package com.gartevik.candyjuice.dialog;

class MessageDialogHider implements Runnable {
    private final MessageDialog dialog;

    MessageDialogHider(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.background.setVisible(false);
        dialog.setVisible(false);
    }
}
