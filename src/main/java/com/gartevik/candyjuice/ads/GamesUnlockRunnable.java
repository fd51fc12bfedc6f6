package com.gartevik.candyjuice.ads;

class GamesUnlockRunnable implements Runnable {
    final GameServicesManager manager;
    private final String achievementId;


    GamesUnlockRunnable(GameServicesManager manager, String achievementId) {
        this.manager = manager;
        this.achievementId = achievementId;
    }

    @Override
    public void run() {
        com.google.android.gms.games.c.g.a(manager.gameHelper.getApiClient(), achievementId);
    }


}
