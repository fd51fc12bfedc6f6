/*
 * Signs out of Google Play games and turns off automatic Google sign-in in the settings. If the
 * main menu is the active screen, it shows that menu's Google login control again.
 */
package com.gartevik.candyjuice.ads;

import com.gartevik.candyjuice.screens.MainMenuScreen;
import com.gartevik.candyjuice.game.MenuScreen;

class GamesSignOutRunnable implements Runnable {
    final GameServicesManager manager;

    GamesSignOutRunnable(GameServicesManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.gameHelper.signOut();
        manager.settings.setGoogleAutoSignIn(false);
        if (manager.activity.game.screen instanceof MainMenuScreen) {
            ((MenuScreen) manager.activity.game.screen.stage).showGplusLogin();

        }

    }

}
