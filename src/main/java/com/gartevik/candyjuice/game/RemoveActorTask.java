/*
 * Runnable that detaches the menu's Google login button from its parent and clears the field.
 */
package com.gartevik.candyjuice.game;

class RemoveActorTask implements Runnable {
    final MenuScreen menuScreen;

    RemoveActorTask(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    public void run() {
        // The null check lets the task run more than once without failing.
        if (this.menuScreen.gplusLoginBtn != null) {
            this.menuScreen.gplusLoginBtn.remove();
            this.menuScreen.gplusLoginBtn = null;
        }
    }
}
