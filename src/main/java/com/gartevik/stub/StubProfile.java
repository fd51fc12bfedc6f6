/*
 * clear, save and markNotFirstTime do nothing, and isFirstTime and both login checks are always
 * false. Sound and music start on, and every stored string starts out null.
 */
package com.gartevik.stub;

import com.gartevik.candyjuice.data.vo.DataBaseInfoVo;
import com.gartevik.platform.LocalSaveStore;

/**
 * The desktop's save store: it keeps the settings and the saved progress in memory for the
 * session.
 */
public class StubProfile implements LocalSaveStore{

	/**
	 * The review state starts at false, 0 and 0, and incrementReviewCount and updateReviewDate
	 * change it in place.
	 */
	private boolean soundOn = true, musicOn = true, reviewPending;
	private int reviewCount;
	private long reviewDate;
	private String levelData, purchases, achievements, otherData;

	@Override
	public void clear() {
	}

	@Override
	public void setReviewShowCount(int count) {
		reviewCount = count;
	}

	@Override
	public boolean isFirstTime() {
		return false;
	}

	@Override
	public boolean isFacebookLoggedIn() {
		return false;
	}

	@Override
	public boolean isSoundOn() {
		return soundOn;
	}

	@Override
	public boolean isMusicOn() {
		return musicOn;
	}

	@Override
	public void setMusicOn(boolean on) {
		musicOn = on;
	}

	@Override
	public void setSoundOn(boolean on) {
		soundOn = on;
	}

	@Override
	public boolean isGooglePlusLoggedIn() {
		return false;
	}

	@Override
	public void setGoogleAutoSignIn(boolean on) {
	}

	@Override
	public int getReviewShowCount() {
		return reviewCount;
	}

	@Override
	public long getReviewLastShowDate() {
		return reviewDate;
	}

	@Override
	public void save() {
	}

	@Override
	public void incrementReviewCount() {
		reviewCount++;
	}

	@Override
	public void updateReviewDate() {
		// Stored as milliseconds since the epoch.
		reviewDate = System.currentTimeMillis();
	}

	@Override
	public String getLevelData() {
		return levelData;
	}

	@Override
	public void saveLevelData(String data) {
		levelData = data;
	}

	/**
	 * Writes the JSON text of the info into the same field that saveLevelData uses, so whichever
	 * call comes later wins.
	 */
	@Override
	public void saveLevelInfo(DataBaseInfoVo info) {
		levelData = info.toJson();
	}

	@Override
	public String getPurchases() {
		return purchases;
	}

	/**
	 * saveAchievements and saveAchievementList share one field, so getAchievements returns
	 * whichever was written last.
	 */
	@Override
	public void saveAchievements(String data) {
		achievements = data;
	}

	@Override
	public void saveAchievementList(String data) {
		achievements = data;
	}

	@Override
	public void saveOtherData(String data) {
		otherData = data;
	}

	@Override
	public void savePurchases(String data) {
		purchases = data;
	}

	@Override
	public String getAchievements() {
		return achievements;
	}

	@Override
	public String getOtherData() {
		return otherData;
	}

	@Override
	public void setReviewPending(boolean pending) {
		reviewPending = pending;
	}

	@Override
	public boolean isReviewPending() {
		return reviewPending;
	}

	@Override
	public void markNotFirstTime() {
	}

}
