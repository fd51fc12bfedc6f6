/*
 * Builds a market URI from the running package's name and hands it to the bridge's openUrl.
 */
package com.gartevik.candyjuice.ads;

/**
 * Opens the game's store page; the update OK and upgrade Yes buttons lead here. Posted on the UI
 * thread.
 */
class OpenStorePageRunnable implements Runnable {
    final ActivityBridge bridge;

    OpenStorePageRunnable(ActivityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.openUrl("market://details?id=" + bridge.activity.getPackageName());
    }
}
