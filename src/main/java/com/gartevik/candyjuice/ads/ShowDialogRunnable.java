/*
 * Shows the exit dialog on the UI thread; setUpAds must have created the dialog first.
 */
package com.gartevik.candyjuice.ads;

class ShowDialogRunnable implements Runnable {
    final AdController controller;


    ShowDialogRunnable(AdController controller) {
        this.controller = controller;

    }

    @Override
    public void run() {

        controller.exitDialog.show();


    }
}
