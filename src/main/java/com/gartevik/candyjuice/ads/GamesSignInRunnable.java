/*
 * Starts a user-initiated Google Play games sign-in through the manager's game helper.
 */
package com.gartevik.candyjuice.ads;

class GamesSignInRunnable implements Runnable {
    final GameServicesManager manager;

    GamesSignInRunnable(GameServicesManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        com.google.android.gms.games.g.a().a(true);
        manager.gameHelper.beginUserInitiatedSignIn();
    }
}
