/*
 * Shows an interstitial as soon as a pending load finishes. It then detaches itself and requests
 * the next ad, which stays loaded quietly until the next showOrLoadInterstitial.
 */
package com.gartevik.candyjuice.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class InterstitialListener extends AdListener {
    final AdController controller;

    InterstitialListener(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdLoaded() {


        controller.interstitial.show();

        controller.interstitial.setAdListener(null);

        controller.interstitial.loadAd(new AdRequest.Builder().build());

        super.onAdLoaded();
    }

}
