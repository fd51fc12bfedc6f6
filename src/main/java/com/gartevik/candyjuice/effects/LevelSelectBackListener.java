/*
 * Back button on the level select panel. Depending on the episode state shared in gameData, it
 * returns either to the episode packs or to a pending episode, then removes itself from the panel.
 */
package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LevelSelectBackListener extends ClickListener {
    final LevelSelectPanel panel;

    LevelSelectBackListener(LevelSelectPanel levelSelectPanel) {
        this.panel = levelSelectPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.screen.gameData.sounds.play("buttondown", 0.15f);
        // When nextEpisode equals unlockedEpisode, go back to the packs. Otherwise show
        // nextEpisode, then set it equal so the next back press goes to the packs.
        if (panel.screen.gameData.unlockedEpisode == panel.screen.gameData.nextEpisode) {
            panel.game.showPacks();
        } else {
            // For example, with unlockedEpisode 3 and nextEpisode 2, episode 2 is shown and
            // nextEpisode becomes 3, so the next press goes to the packs.
            panel.game.showEpisode(panel.screen.gameData.nextEpisode, false);
            panel.screen.gameData.nextEpisode = panel.screen.gameData.unlockedEpisode;
        }
        // The button is removed on both paths, so the panel shows no back button until one is
        // added again.
        panel.backButton.remove();
        super.clicked(event, x, y);
    }
}
