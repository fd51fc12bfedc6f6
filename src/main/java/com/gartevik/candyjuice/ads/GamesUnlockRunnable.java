/*
 * Unlocks the achievement with the given id through the Google Play games Achievements API, using
 * the API client held by the manager's game helper.
 */
package com.gartevik.candyjuice.ads;

import com.google.android.gms.games.Games;

class GamesUnlockRunnable implements Runnable {
    final GameServicesManager manager;
    private final String achievementId;


    GamesUnlockRunnable(GameServicesManager manager, String achievementId) {
        this.manager = manager;
        this.achievementId = achievementId;
    }

    @Override
    public void run() {
        Games.Achievements.unlock(manager.gameHelper.getApiClient(), achievementId);
    }


}
