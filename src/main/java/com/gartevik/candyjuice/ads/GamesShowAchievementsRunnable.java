/*
 * Opens the Play Games achievements screen from the manager's activity, building the intent from
 * the helper's API client when the runnable runs.
 */
package com.gartevik.candyjuice.ads;

import com.google.android.gms.games.Games;

class GamesShowAchievementsRunnable implements Runnable {
    final GameServicesManager manager;


    GamesShowAchievementsRunnable(GameServicesManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // The request code 1 is returned to the activity's onActivityResult for this launch.
        manager.activity.startActivityForResult(Games.Achievements.getAchievementsIntent(
                manager.gameHelper.getApiClient()), 1);
    }
}
