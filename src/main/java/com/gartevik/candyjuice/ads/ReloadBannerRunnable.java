package com.gartevik.candyjuice.ads;

import com.google.android.gms.ads.AdView;

class ReloadBannerRunnable implements Runnable {
    final AdController controller;


    ReloadBannerRunnable(AdController controller) {
        this.controller = controller;

    }

    @Override
    public void run() {

        controller.adView.a();

        controller.adView = new AdView(controller.activity);
        controller.adView.a(controller.admobKey);

        controller.adView.a(com.google.android.gms.ads.e.f);



    }
}
