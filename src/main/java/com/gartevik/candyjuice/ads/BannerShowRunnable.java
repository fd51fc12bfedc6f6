/*
 * Runs on the UI thread either to show the configured banner by laying it out or to hide both
 * banner views.
 */
package com.gartevik.candyjuice.ads;

import android.view.View;

class BannerShowRunnable implements Runnable {
    final AdController controller;

    private final boolean shown;

    BannerShowRunnable(AdController controller, boolean shown) {
        this.controller = controller;
        this.shown = shown;
    }

    @Override
    public void run() {
        if (shown) {


            controller.layoutBanner();
        } else {

            // Both views are hidden whatever adProvider is, because only one of them was made
            // visible.
            controller.adView.setVisibility(View.GONE);
            controller.webView.setVisibility(View.GONE);
        }

    }
}
