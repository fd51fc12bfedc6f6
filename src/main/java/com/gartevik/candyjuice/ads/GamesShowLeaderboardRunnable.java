package com.gartevik.candyjuice.ads;

class GamesShowLeaderboardRunnable implements Runnable {
    final GameServicesManager manager;


    GamesShowLeaderboardRunnable(GameServicesManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.activity.startActivityForResult(com.google.android.gms.games.c.g.a(
                manager.gameHelper.getApiClient()), 1);
    }
}
