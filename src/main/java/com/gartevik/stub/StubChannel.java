/*
 * No-op Channel: logins, uploads, conflict resolution and achievement calls do nothing, while
 * showAchievements and isConnected report false, so callers behave as if no social service is
 * connected.
 */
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
	public void upload(int typeId, byte[] data) {
	}

	@Override
	public void resolveConflict(int typeId, String conflictId, byte[] data) {
		
	}

	@Override
	public void reset() {
		
	}

	@Override
	public void incrementAchievement(String id, int value) {
		
	}

	@Override
	public void unlockAchievement(String id) {
		
	}

	@Override
	public void postFacebookAchievement(String message) {
		
	}

	@Override
	public boolean isConnected() {
		return false;
	}
}
