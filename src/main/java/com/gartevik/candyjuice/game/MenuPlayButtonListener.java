/*
 * Routes the main menu's Play button either into the first level or to the episode packs. It first
 * refreshes the next and current episode pointers, then decides from the saved stars of
 * levelInfos[0][0] and the loaded flag.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.screens.EpisodeSelectScreen;
import com.gartevik.candyjuice.screens.GameScreen;

/**
 * Handles a click on the menu play button.
 */
class MenuPlayButtonListener extends ClickListener {
    final MenuScreen menuScreen;

    MenuPlayButtonListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        menuScreen.gameData.sounds.play("buttondown", 0.15f);
        // Progress is loaded before the check, so stars reflect saved data.
        menuScreen.gameData.updateNextEpisode();
        menuScreen.gameData.updateCurrentEpisode();
        // A first-time player goes straight into the first level. Everyone else goes to episode
        // select.
        if (menuScreen.gameData.levelInfos[0][0].stars == 0 && menuScreen.gameData.loaded == false) {
            // The first-time path sets the game screen directly and tracks no event.
            menuScreen.game.setScreen(new GameScreen(menuScreen.game, 0, 1));
        } else {
            menuScreen.game.trackEventWithParams("UI", "playBtnClicked", "menu_play_btn");
            EpisodeSelectScreen levelsScreen = new EpisodeSelectScreen(menuScreen.game);
            // showPacks runs before setScreen, so the episode screen opens on the packs view.
            levelsScreen.showPacks();
            menuScreen.game.setScreen(levelsScreen);
        }
    }
}
