/*
 * Removes the menu's Facebook login button from the stage and clears the reference, doing nothing
 * if it is already null.
 */
package com.gartevik.candyjuice.game;

class RemoveFbLoginRunnable implements Runnable {
    final MenuScreen menuScreen;

    RemoveFbLoginRunnable(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    @Override
    public void run() {
        if (menuScreen.fbLoginBtn != null) {
            menuScreen.fbLoginBtn.remove();
            menuScreen.fbLoginBtn = null;
        }
    }
}
