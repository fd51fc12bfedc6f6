/*
 * Status callback for the Facebook session opened by FacebookSessionRunnable. Once the session is
 * open, it turns on automatic Facebook sign-in in the settings. If the main menu is on screen, it
 * also hides that menu's Facebook login control.
 */
package com.gartevik.candyjuice.ads;

import com.facebook.Session;
import com.facebook.SessionState;
import com.gartevik.candyjuice.screens.MainMenuScreen;
import com.gartevik.candyjuice.game.MenuScreen;

class FacebookSessionCallback implements Session.StatusCallback {
    final FacebookSessionRunnable runnable;

    FacebookSessionCallback(FacebookSessionRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {

        // Called for every state change; any state in which the session is not open is ignored.
        if (session.isOpened()) {
            runnable.manager.settings.setFbAutoSignIn(true);
            if (runnable.manager.activity.game.screen instanceof MainMenuScreen) {
                ((MenuScreen) runnable.manager.activity.game.screen.stage).hideFbLogin();
            }
        }
    }

}
