package com.gartevik.stub;

import com.gartevik.candyjuice.data.vo.DataBaseInfoVo;
import com.gartevik.platform.LocalSaveStore;

public class StubProfile implements LocalSaveStore{

	@Override
	public void clear() {
	}

	@Override
	public void setReviewCounter(int rank) {
	}

	@Override
	public boolean hasSavedProgress() {
		return false;
	}

	@Override
	public boolean isFacebookLoggedIn() {
		return false;
	}

	@Override
	public boolean isSoundOn() {
		return true;
	}

	@Override
	public boolean isMusicOn() {
		return true;
	}

	@Override
	public void setMusicOn(boolean on) {
	}

	@Override
	public void setSoundOn(boolean on) {
	}

	@Override
	public boolean isGooglePlusLoggedIn() {
		return false;
	}

	@Override
	public void setGoogleAutoSignIn(boolean on) {
	}

	@Override
	public int getCoins() {
		return 0;
	}

	@Override
	public long getReviewLastShowDate() {
		return 0;
	}

	@Override
	public void save() {
	}

	@Override
	public void incrementReviewCount() {
	}

	@Override
	public void updateReviewDate() {
	}

	@Override
	public String getLevelData() {
		return null;
	}

	@Override
	public void saveLevelData(String id) {
	}

	@Override
	public void saveLevelInfo(DataBaseInfoVo data) {
	}

	@Override
	public String getPurchases() {
		return null;
	}

	@Override
	public void saveAchievements(String language) {
	}

	@Override
	public void saveAchievementList(String region) {
	}

	@Override
	public void saveOtherData(String email) {
	}

	@Override
	public void savePurchases(String pushToken) {
	}

	@Override
	public String getAchievements() {
		return null;
	}

	@Override
	public String getOtherData() {
		return null;
	}

	@Override
	public void setReviewPending(boolean done) {
	}

	@Override
	public boolean isBonusPending() {
		return false;
	}

	@Override
	public void showIntro() {
	}

}
