package com.gartevik.candyjuice.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.GameConfig;

class SlotTapListener extends ClickListener {
    final EpisodeSelectScreen episodeList;
    private final int col;

    SlotTapListener(EpisodeSelectScreen episodeList, int col) {
        this.episodeList = episodeList;
        this.col = col;
    }

    /**
     * A release counts as a tap only when |dragOffset| is under 60 × heightScale, e.g. under 120
     * at heightScale 2.
     */
    public void clicked(InputEvent event, float x, float y) {
        if (Math.abs(this.episodeList.episodeList.dragOffset) < ((float) 60) * GameConfig.heightScale) {
            this.episodeList.episodeList.countStars(this.col);
        }
    }
}
