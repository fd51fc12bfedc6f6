/*
 * Calls the controller's onInterstitialReady on the UI thread; setUpAds posts this once.
 */
package com.gartevik.candyjuice.ads;

class InterstitialRunnable implements Runnable {
    final AdController controller;


    InterstitialRunnable(AdController controller) {
        this.controller = controller;

    }

    @Override
    public void run() {

        controller.onInterstitialReady();

    }
}
