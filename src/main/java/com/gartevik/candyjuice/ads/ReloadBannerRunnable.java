/*
 * Destroys the current banner view and makes a new AdView with the controller's current admobKey
 * and banner size, then stores it as controller.adView. reloadBanner posts this on the UI thread.
 */
package com.gartevik.candyjuice.ads;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;

class ReloadBannerRunnable implements Runnable {
    final AdController controller;


    ReloadBannerRunnable(AdController controller) {
        this.controller = controller;

    }

    @Override
    public void run() {

        controller.adView.destroy();

        controller.adView = new AdView(controller.activity);
        controller.adView.setAdUnitId(controller.admobKey);

        controller.adView.setAdSize(AdSize.BANNER);



    }
}
