/*
 * Settings and progress persisted on the device. The settings listeners pair each setter with a
 * later save call, and read the getters back to sync the menu and the tracked events.
 */
package com.gartevik.platform;

import com.gartevik.candyjuice.data.vo.DataBaseInfoVo;

/** The saved settings and progress on this device. */
public interface LocalSaveStore {
	void save();

	void clear();

	void incrementReviewCount();

	void updateReviewDate();

	void markNotFirstTime();

	void setReviewShowCount(int count);

	int getReviewShowCount();

	long getReviewLastShowDate();

	boolean isFacebookLoggedIn();

	boolean isGooglePlusLoggedIn();

	/**
	 * The sound and music buttons show the inverse of these getters: a checked button means the
	 * setting is off.
	 */
	boolean isSoundOn();

	boolean isMusicOn();

	void setSoundOn(boolean on);

	void setMusicOn(boolean on);

	void setGoogleAutoSignIn(boolean on);

	void setReviewPending(boolean pending);

	boolean isReviewPending();

	boolean isFirstTime();

	String getLevelData();

	void saveLevelData(String data);

	String getPurchases();

	void savePurchases(String data);

	String getAchievements();

	void saveOtherData(String data);

	void saveAchievementList(String data);

	String getOtherData();

	void saveAchievements(String data);

	/**
	 * Level data can be stored either as a whole string through saveLevelData or per entry through
	 * this method.
	 */
	void saveLevelInfo(DataBaseInfoVo info);
}
