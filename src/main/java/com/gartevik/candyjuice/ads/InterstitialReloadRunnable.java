/*
 * Replaces the controller's interstitial with a new one built from the current interstitialKey and
 * starts loading it; reloadInterstitial posts this on the UI thread.
 */
package com.gartevik.candyjuice.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class InterstitialReloadRunnable implements Runnable {
    final AdController controller;

    InterstitialReloadRunnable(AdController controller) {
        this.controller = controller;

    }

    @Override
    public void run() {


        // The old listener is cleared first, so a load still pending on the discarded ad no longer
        // triggers InterstitialListener.
        controller.interstitial.setAdListener(null);



        controller.interstitial = new InterstitialAd(controller.activity);
        controller.interstitial.setAdUnitId(controller.interstitialKey);
        controller.interstitial.loadAd(new AdRequest.Builder().build());


    }
}
