package com.gartevik.stub;

import com.gartevik.candyjuice.data.vo.DataBaseInfoVo;
import com.gartevik.platform.LocalSaveStore;

public class StubProfile implements LocalSaveStore{

	@Override
	public void clearData() {
	}

	@Override
	public void setRank(int rank) {
	}

	@Override
	public boolean isFirstRun() {
		return false;
	}

	@Override
	public boolean isTutorialDone() {
		return false;
	}

	@Override
	public boolean isRated() {
		return true;
	}

	@Override
	public boolean isSubscribed() {
		return true;
	}

	@Override
	public void setMusicOn(boolean on) {
	}

	@Override
	public void setSoundOn(boolean on) {
	}

	@Override
	public boolean isLocked() {
		return false;
	}

	@Override
	public void setVibrateOn(boolean on) {
	}

	@Override
	public int getCoins() {
		return 0;
	}

	@Override
	public long getScore() {
		return 0;
	}

	@Override
	public void save() {
	}

	@Override
	public void load() {
	}

	@Override
	public void clearCache() {
	}

	@Override
	public String getUserId() {
		return null;
	}

	@Override
	public void setUserName(String id) {
	}

	@Override
	public void applyDataBaseInfo(DataBaseInfoVo data) {
	}

	@Override
	public String getSessionId() {
		return null;
	}

	@Override
	public void setLanguage(String language) {
	}

	@Override
	public void setRegion(String region) {
	}

	@Override
	public void setEmail(String email) {
	}

	@Override
	public void setToken(String pushToken) {
	}

	@Override
	public String getLanguage() {
		return null;
	}

	@Override
	public String getRegion() {
		return null;
	}

	@Override
	public void setTutorialDone(boolean done) {
	}

	@Override
	public boolean isPremium() {
		return false;
	}

	@Override
	public void resetProgress() {
	}

}
