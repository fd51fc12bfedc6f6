/*
 * Do-nothing Engine used by the game's no-argument constructor. init computes the GameConfig
 * scaling and creates the stub save store, ad flags and social channel, while the tracking, store,
 * ad and dialog calls are empty. Only exit does real work, asking libGDX to quit. The three
 * getters return null until init has run, and getVersionCode always reports 1.
 */
package com.gartevik.stub;

import com.badlogic.gdx.Gdx;
import com.gartevik.platform.AdHost;
import com.gartevik.platform.Channel;
import com.gartevik.platform.Engine;
import com.gartevik.platform.LocalSaveStore;
import com.gartevik.candyjuice.GameConfig;

public class StubEngine implements Engine{

	private LocalSaveStore profile;
	private Channel channel;
	private AdHost flags;

	/**
	 * Must run before the getters are used; CandyGame.create calls it before building the splash
	 * screen.
	 */
	@Override
	public void init() {
		GameConfig.updateScale();
		profile = new StubProfile();
		flags = new StubFlags();
		channel = new StubChannel();
	}

	@Override
	public void trackEvent(String tag) {
	}
	
	@Override
	public void trackEventWithParams(String eventName, String itemId, String itemValue) {
	}

	@Override
	public void openStorePage() {
	}

	@Override
	public void openUrl(String url) {
	}

	@Override
	public void onGameInit() {
	}

	@Override
	public void buy(String sku) {
	}

	@Override
	public void exit() {
		Gdx.app.exit();
	}

	@Override
	public Channel getSocialService() {
		return channel;
	}

	@Override
	public void sendFeedbackEmail() {
	}

	@Override
	public void setBannerShown(boolean shown) {
	}

	@Override
	public void showInterstitial() {
	}

	@Override
	public void setBannerPosition(int position) {
	}

	@Override
	public void showExitDialog() {
	}

	@Override
	public AdHost getAdHost() {
		return flags;
	}

	@Override
	public LocalSaveStore getLocalSaveStore() {
		return profile;
	}

	@Override
	public void showUpdatePrompt() {
	}

	@Override
	public int getVersionCode() {
		return 1;
	}
}
