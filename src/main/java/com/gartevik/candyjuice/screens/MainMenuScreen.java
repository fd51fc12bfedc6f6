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

        // With no review dialog shown, a pending review shows an interstitial and clears its flag.
        // A first start only clears the first-time flag; any other start shows an interstitial.
        if (!((MenuScreen) this.stage).maybeShowReviewDialog()) {
            if (this.game.data.localStore.isFirstTime() || this.game.data.localStore.isReviewPending()) {
                if (this.game.data.localStore.isReviewPending()) {
                    this.game.showInterstitial();
                    this.game.data.localStore.setReviewPending(false);
                } else {
                    this.game.data.localStore.markNotFirstTime();
                }
            } else {
                this.game.showInterstitial();
            }
        }
        // The banner is hidden on every path, including the review-dialog one.
        this.game.setBannerShown(false);
        this.game.trackEvent("main_menu");
    }

    @Override
    public void resume() {
        ((MenuScreen) this.stage).onBackPressed();
    }
}
