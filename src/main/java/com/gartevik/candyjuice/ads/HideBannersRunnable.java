/*
 * Hides both the AdMob banner and the web banner; setBannerShown posts this when the player has
 * noAds set.
 */
package com.gartevik.candyjuice.ads;

import android.view.View;

class HideBannersRunnable implements Runnable {
    final AdController controller;


    HideBannersRunnable(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {

        controller.adView.setVisibility(View.GONE);

        controller.webView.setVisibility(View.GONE);

    }
}
