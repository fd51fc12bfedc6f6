package com.gartevik.candyjuice.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.GameConfig;

class SlotTapListener extends ClickListener {
    final EpisodeSelectScreen screen;
    private final int episode;

    SlotTapListener(EpisodeSelectScreen screen, int episode) {
        this.screen = screen;
        this.episode = episode;
    }

    /**
     * A release counts as a tap only when |dragOffset| is under 60 × heightScale, e.g. under 120
     * at heightScale 2.
     */
    public void clicked(InputEvent event, float x, float y) {
        if (Math.abs(this.screen.episodeList.dragOffset) < 60 * GameConfig.heightScale) {
            this.screen.episodeList.playEpisode(this.episode);
        }
    }
}
