package com.gartevik.candyjuice.screens;

import com.gartevik.candyjuice.CandyGame;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.game.MenuScreen;

public class MainMenuScreen extends StageScreen {

    public MainMenuScreen(CandyGame game) {
        super(game);
        setupStage();
    }

    @Override
    protected void setupStage() {
        // Effects from the previous screen are freed before the menu stage is built.
        this.game.assets.freeActiveEffects();

        if (GameConfig.defaultSize[0] == 320) {
            this.stage = new MenuScreen(320.0f, 480.0f, false, this.game);
        } else if (GameConfig.defaultSize[0] == 480) {
            this.stage = new MenuScreen(480.0f, 800.0f, false, this.game);
        } else if (GameConfig.defaultSize[0] == 800) {
            this.stage = new MenuScreen(800.0f, 1280.0f, false, this.game);
        } else if (GameConfig.defaultSize[0] == 1200) {
            this.stage = new MenuScreen(1200.0f, 1920.0f, false, this.game);
        }

        // With no daily bonus shown, a pending bonus stops the engine and clears its flag. Saved
        // progress alone shows the intro. Neither of them stops the engine.
        if (!((MenuScreen) this.stage).maybeShowBonusDialog()) {
            if (this.game.data.localStore.hasSavedProgress() || this.game.data.localStore.isBonusPending()) {
                if (this.game.data.localStore.isBonusPending()) {
                    this.game.stopEngine();
                    this.game.data.localStore.setReviewPending(false);
                } else {
                    this.game.data.localStore.showIntro();
                }
            } else {
                this.game.stopEngine();
            }
        }
        // The engine is disabled on every path, including the daily-bonus one.
        this.game.setEngineEnabled(false);
        this.game.trackEvent("main_menu");
    }

    @Override
    public void resume() {
        ((MenuScreen) this.stage).onBackPressed();
    }
}
