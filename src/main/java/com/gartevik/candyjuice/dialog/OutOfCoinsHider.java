/*
 * Runs after OutOfCoinsDialog's backdrop fade-out and hides the backdrop and then the whole
 * dialog.
 */
package com.gartevik.candyjuice.dialog;

class OutOfCoinsHider implements Runnable {
    private final OutOfCoinsDialog dialog;

    OutOfCoinsHider(OutOfCoinsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.background.setVisible(false);
        dialog.setVisible(false);
    }
}
