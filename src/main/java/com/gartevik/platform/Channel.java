/*
 * Implemented by the host. The game calls these for cloud save slots keyed by typeId, achievement
 * progress by id, and the login state of two sign-in services.
 */
package com.gartevik.platform;

/** The online services: cloud save, achievements and the social logins. */
public interface Channel {
	void upload(int typeId, byte[] data);

	void resolveConflict(int typeId, String conflictId, byte[] data);

	void reset();

	void incrementAchievement(String id, int value);

	void unlockAchievement(String id);

	void postFacebookAchievement(String message);

	boolean showAchievements();

	boolean isConnected();

	void gpLogin();

	void fbLogin();

	void gpLogout();

	void fbLogout();
}
