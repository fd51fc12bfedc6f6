/*
 * libGDX application listener that owns the current screen, forwards lifecycle events to it, and
 * hands platform services (tracking, store, ads and dialogs) to an Engine. create initializes the
 * engine, builds the splash screen, loads asset packs and notifies the engine. It then attaches a
 * ScreenListener so the splash can hand over to the main menu. setScreen retires the old screen
 * before activating the new one, and the no-argument constructor uses the do-nothing StubEngine.
 */
package com.gartevik.candyjuice;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.gartevik.candyjuice.ads.FontCache;
import com.gartevik.candyjuice.ads.ParticleAssetManager;
import com.gartevik.candyjuice.data.LevelDataManager;
import com.gartevik.candyjuice.logic.AchievementManager;
import com.gartevik.candyjuice.screens.BaseScreen;
import com.gartevik.candyjuice.screens.SplashScreen;
import com.gartevik.platform.Engine;
import com.gartevik.stub.StubEngine;

import java.util.ArrayList;

public class CandyGame implements ApplicationListener {
    public BaseScreen screen;
	public SplashScreen loadingScreen;
    public LevelDataManager data;
	public ParticleAssetManager assets;
	protected ArrayList<Runnable> pendingTasks = new ArrayList<Runnable>();
	public AchievementManager achievements;
	public FontCache fonts;
	public Engine engine;

	public CandyGame() {
		this.engine = new StubEngine();
	}
	
	public CandyGame(Engine engine) {
		this.engine = engine;
	}

	@Override
	public void create() {
		engine.init();
		
		// The splash screen becomes current only at the end of create, after loading has started
		// and its finish listener is attached.
		loadingScreen = new SplashScreen(this);
		assets.loadPacks();
		assets.loadParticleAtlas();
		
		engine.onGameInit();

		loadingScreen.finishListener = new ScreenListener(this);
        screen = loadingScreen;
	}

	@Override
	public void dispose() {
		this.screen.release();
	}

	@Override
	public void pause() {
		this.screen.pause();
	}

	@Override
	public void render() {
		this.screen.render(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
		this.screen.setActive(true);
	}

	/**
	 * The outgoing screen is paused and released before the switch; screen must be non-null on
	 * entry, which holds once create has run.
	 */
	public void setScreen(BaseScreen newScreen) {
        this.screen.pause();
        this.screen.release();
        this.screen = null;
        this.screen = newScreen;
        this.screen.setActive(false);
			
        
    }
	
	public void trackEvent(String tag){
		engine.trackEvent(tag);
	}
	
	public void trackEventWithParams( String eventName, String itemId, String itemValue){
		engine.trackEventWithParams(eventName, itemId, itemValue);
	}

	public void openStorePage() {
		engine.openStorePage();
		
	}

	public void openUrl(String url) {
		engine.openUrl(url);
	}

	public void sendFeedbackEmail() {
		engine.sendFeedbackEmail();
	}

	public void setBannerShown(boolean shown) {
		engine.setBannerShown(shown);
	}

	public void showInterstitial() {
		engine.showInterstitial();
	}

	public void setBannerPosition(int position) {
		engine.setBannerPosition(position);
	}

	public void showExitDialog() {
		engine.showExitDialog();
	}

	public void showUpdatePrompt() {
		engine.showUpdatePrompt();
	}

	public int getVersionCode() {
		return engine.getVersionCode();
	}

}
