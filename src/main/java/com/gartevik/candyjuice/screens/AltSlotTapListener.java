package com.gartevik.candyjuice.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.GameConfig;

class AltSlotTapListener extends ClickListener {
    final EpisodeSelectScreen episodeList;
    private final int col;

    AltSlotTapListener(EpisodeSelectScreen episodeList, int col) {
        this.episodeList = episodeList;
        this.col = col;
    }

    /**
     * Dragging 60 × heightScale or more is treated as a scroll, so countStars is not called for
     * that column.
     */
    public void clicked(InputEvent event, float x, float y) {
        if (Math.abs(this.episodeList.episodeList.dragOffset) < ((float) 60) * GameConfig.heightScale) {
            this.episodeList.episodeList.countStars(this.col);
        }
    }
}
