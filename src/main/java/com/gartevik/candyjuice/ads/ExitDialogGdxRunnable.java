/*
 * Runs the exit dialog's Rate action on the game thread, reaching from the listener through its
 * controller and activity to the game's openStorePage call.
 */
package com.gartevik.candyjuice.ads;

/**
 * The exit dialog's Rate button, run on the game thread: the game asks its engine for the store
 * page, as the update prompt does.
 */
class ExitDialogGdxRunnable implements Runnable {
    final ExitDialogGdxListener listener;

    ExitDialogGdxRunnable(ExitDialogGdxListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Each link in this chain is read when run executes, so the listener's controller and its
        // activity must be set by then.
        listener.controller.activity.game.openStorePage();
    }
}
