package com.gartevik.stub;

import com.gartevik.platform.Channel;

public class StubChannel implements Channel{

	@Override
	public void gpLogin() {
	}

	@Override
	public void gpLogout() {
	}

	@Override
	public void fbLogin() {
	}

	@Override
	public void fbLogout() {
	}

	@Override
	public boolean showAchievements() {
		return false;
	}

	@Override
	public void upload(int typeId, byte[] message) {
	}

	@Override
	public void resolveConflict(int cmdId, String gameId, byte[] packet) {
		
	}

	@Override
	public void reset() {
		
	}

	@Override
	public void incrementAchievement(String tag, int value) {
		
	}

	@Override
	public void unlockAchievement(String tag) {
		
	}

	@Override
	public void postFacebookAchievement(String screenName) {
		
	}

	@Override
	public boolean isConnected() {
		return false;
	}
}
