package com.gartevik.candyjuice.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.GameConfig;

class AltSlotTapListener extends ClickListener {
    final EpisodeSelectScreen screen;
    private final int episode;

    AltSlotTapListener(EpisodeSelectScreen screen, int episode) {
        this.screen = screen;
        this.episode = episode;
    }

    /**
     * Dragging 60 × heightScale or more is treated as a scroll, so the pack is not opened.
     */
    public void clicked(InputEvent event, float x, float y) {
        if (Math.abs(this.screen.episodeList.dragOffset) < 60 * GameConfig.heightScale) {
            this.screen.episodeList.playEpisode(this.episode);
        }
    }
}
