/*
 * Carries an achievement id and a step count to a later run, which increments that achievement
 * through the Play Games client that the manager's helper holds.
 */
package com.gartevik.candyjuice.ads;

import com.google.android.gms.games.Games;

class GamesIncrementRunnable implements Runnable {
    final GameServicesManager manager;
    private final String achievementId;
    private final int steps;

    GamesIncrementRunnable(GameServicesManager manager, String achievementId, int steps) {
        this.manager = manager;
        this.achievementId = achievementId;
        this.steps = steps;
    }

    @Override
    public void run() {
        // The API client is fetched when the runnable runs, not at construction, so the helper's
        // client at that moment is used.
        Games.Achievements.increment(manager.gameHelper.getApiClient(), achievementId, steps);


    }
}
