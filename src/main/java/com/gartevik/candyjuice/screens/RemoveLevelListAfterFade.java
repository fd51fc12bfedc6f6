/*
 * Action callback that detaches the screen's levelList, read when it runs, once the fade-out
 * scheduling it has finished.
 */
package com.gartevik.candyjuice.screens;

class RemoveLevelListAfterFade implements Runnable {
    final EpisodeSelectScreen screen;

    RemoveLevelListAfterFade(EpisodeSelectScreen episodeSelectScreen) {
        screen = episodeSelectScreen;
    }

    @Override
    public void run() {
        screen.levelList.remove();
    }
}
