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
	public void trackEventWithParams(String eventName, String bundleId, String bundleVersion) {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void setUserId(String id) {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void buy(String screenName) {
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
	public void flush() {
	}

	@Override
	public void setEnabled(boolean isEnabled) {
	}

	@Override
	public void stop() {
	}

	@Override
	public void setLevel(int level) {
	}

	@Override
	public void release() {
	}

	@Override
	public AdHost getPlatform() {
		return flags;
	}

	@Override
	public LocalSaveStore getLocalSaveStore() {
		return profile;
	}

	@Override
	public void close() {
	}

	@Override
	public int getStatus() {
		return 1;
	}
}
