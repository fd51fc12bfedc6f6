/*
 * Runnable that WinDialog.showDialog runs after its scale-in finishes, to add the earned stars.
 */
package com.gartevik.candyjuice.dialog;

class ShowStarsTask implements Runnable {
    final WinDialog dialog;

    ShowStarsTask(WinDialog winDialog) {
        this.dialog = winDialog;
    }

    @Override
    public void run() {
        this.dialog.showStars();
    }
}
