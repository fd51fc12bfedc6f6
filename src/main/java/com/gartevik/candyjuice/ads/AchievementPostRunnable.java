/*
 * Posts an achievement by sending a Graph request on the current Facebook session to the path
 * "me/achievements/" followed by the given message. AchievementPostCallback only logs the result.
 */
package com.gartevik.candyjuice.ads;

import com.facebook.Request;
import com.facebook.Session;

class AchievementPostRunnable implements Runnable {
    final GameServicesManager manager;
    private final String message;

    AchievementPostRunnable(GameServicesManager manager, String message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public void run() {
        new Request(Session.current(), "me/achievements/" + message, new AchievementPostCallback(this)).execute();
    }
}
