package com.gartevik.candyjuice.ads;

class InterstitialReloadRunnable implements Runnable {
    final AdController controller;

    InterstitialReloadRunnable(AdController controller) {
        this.controller = controller;

    }

    @Override
    public void run() {


        controller.interstitial.a((com.google.android.gms.ads.a_2) null);



        controller.interstitial = new com.google.android.gms.ads.f(controller.activity);
        controller.interstitial.a(controller.interstitialKey);
        controller.interstitial.a(new com.google.android.gms.ads.d().a());


    }
}
