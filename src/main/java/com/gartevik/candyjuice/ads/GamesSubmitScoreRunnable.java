package com.gartevik.candyjuice.ads;

class GamesSubmitScoreRunnable implements Runnable {
    final GameServicesManager manager;
    private final String leaderboardId;
    private final int score;

    GamesSubmitScoreRunnable(GameServicesManager manager, String leaderboardId, int score) {
        this.manager = manager;
        this.leaderboardId = leaderboardId;
        this.score = score;
    }

    @Override
    public void run() {
        com.google.android.gms.games.c.g.a(manager.gameHelper.getApiClient(), leaderboardId, score);


    }
}
