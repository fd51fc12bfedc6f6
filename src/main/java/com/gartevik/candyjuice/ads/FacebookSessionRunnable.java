/*
 * Opens a Facebook session for the activity and routes its state changes to
 * FacebookSessionCallback, which reaches back through this runnable's manager.
 */
package com.gartevik.candyjuice.ads;

import com.facebook.Session;

class FacebookSessionRunnable implements Runnable {
    final GameServicesManager manager;


    FacebookSessionRunnable(GameServicesManager manager) {
        this.manager = manager;

    }

    @Override
    public void run() {
        Session.open(manager.activity, new FacebookSessionCallback(this));
    }
}
