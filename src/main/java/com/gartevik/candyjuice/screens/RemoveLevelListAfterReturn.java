/*
 * Used by showEpisode's fade-out; it detaches whatever levelList the screen holds when it runs.
 */
package com.gartevik.candyjuice.screens;

class RemoveLevelListAfterReturn implements Runnable {
    final EpisodeSelectScreen screen;

    RemoveLevelListAfterReturn(EpisodeSelectScreen episodeSelectScreen) {
        screen = episodeSelectScreen;
    }

    @Override
    public void run() {
        screen.levelList.remove();
    }
}
