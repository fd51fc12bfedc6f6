package com.gartevik.candyjuice.ads;

class InterstitialListener extends com.google.android.gms.ads.a_2 {
    final AdController controller;

    InterstitialListener(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void d() {


        controller.interstitial.b();

        controller.interstitial.a((com.google.android.gms.ads.a_2) null);

        controller.interstitial.a(new com.google.android.gms.ads.d().a());

        super.d();
    }

}
