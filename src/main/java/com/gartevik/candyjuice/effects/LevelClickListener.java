/*
 * Handles a tap on one level button: a playable level either opens the buy dialog or starts the
 * game screen for that episode and level.
 */
package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.TimeUtils;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.screens.GameScreen;

class LevelClickListener extends ClickListener
{
    final LevelSelectPanel panel;
    private final int levelId;
    private final int episodeId;

    LevelClickListener(LevelSelectPanel levelSelectPanel, int levelId, int episodeId) {
        this.panel = levelSelectPanel;
        this.levelId=levelId;
        this.episodeId=episodeId;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        // A level is playable when it is level 1, its own stars entry is not -1, or data.loaded is
        // set; other taps do nothing.
        if(levelId==1 || panel.data.levelInfos[episodeId][levelId-1].stars!=-1 || panel.data.loaded)

        {

            // Taken when freeMode is 1, the episode is not purchased, the level is above 4 and
            // data is not loaded.
            if (panel.freeMode == 1 && (panel.freeMode != 1 || !panel.unlocked) && levelId>4 && !panel.data.loaded)
            {
                panel.screen.gameData.music.lowerVolume();
                panel.buyDialog.setMessage(panel.screen.gameData.episodes.get(episodeId).sku);
                panel.screen.game.trackEventWithParams("Productivity",   "buyDialogOpen",     "episodeScreenBtn");
                panel.buyDialog.show();

            }
            else if(TimeUtils.millis()-panel.touchStartTime<260  &&  Math.abs(panel.dragDistance)<20*GameConfig.widthScale)
            {
                // Reached only for a short touch, under 260 ms with less than 20 widthScale of
                // drag recorded by PageSwipeListener, so a swipe over a button does not open the
                // level.
                panel.screen.gameData.sounds.play("buttondown",0.15f);
                panel.screen.game.setScreen(new GameScreen(panel.screen.game,episodeId,levelId));

            }

        }
    }


}
