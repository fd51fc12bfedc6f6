/*
 * Serves LocalSaveStore with two back ends: settings fields mirrored to SharedPreferences, and
 * level, purchase, achievement and other data strings held by the activity's database helper.
 * saveLevelInfo and saveAchievements post runnables that start an AsyncTask, which writes the data
 * and uploads it to game services. The other data methods call the helper directly on the calling
 * thread.
 */
package com.gartevik.candyjuice.ads;

import android.content.SharedPreferences;

import com.badlogic.gdx.utils.Json;
import com.gartevik.candyjuice.CandyActivity;
import com.gartevik.candyjuice.data.CandyDatabaseHelper;
import com.gartevik.candyjuice.data.vo.DataBaseInfoVo;
import com.gartevik.platform.LocalSaveStore;

/**
 * Keeps settings in memory, filled by loadPreferences from the "ALIENSHEEP" file. Most setters
 * change memory only; values are written back by save, and the two auto sign-in flags by
 * their own setters.
 */
public class PreferenceStore implements LocalSaveStore {

    CandyActivity activity;
    boolean soundOn;
    boolean musicOn;
    int reviewShowCount;
    long reviewLastShowDate;
    private boolean reviewPending;
    public boolean noAds;
    boolean noPlusOne;
    private boolean googleAutoSignIn;
    private boolean fbAutoSignIn;
    private Json json;
    boolean firstTime;
    CandyDatabaseHelper dataStore;

    public PreferenceStore(CandyActivity activity) {

        this.activity = null;

        this.activity = activity;

        soundOn = true;
        musicOn = true;

        reviewShowCount = 0;
        reviewLastShowDate = 0;
        reviewPending = false;
        noAds = false;
        noPlusOne = false;

        json = new Json();
        firstTime = true;

        // The activity must be non-null and its database already created, since both are read here
        // before loadPreferences runs.
        dataStore = this.activity.database;

        loadPreferences();
    }

    public void loadPreferences() {

        if(activity!=null){
        SharedPreferences preferences = activity.getSharedPreferences("ALIENSHEEP", 0);

        this.musicOn = preferences.getBoolean("musicIsOn", true);
        // The sound key is spelled sounIsOn here and in PreferenceWriter, so both must change
        // together.
        this.soundOn = preferences.getBoolean("sounIsOn", true);
        this.noAds = preferences.getBoolean("noAds", false);
        this.reviewShowCount = preferences.getInt("reviewShowCount", 0);
        // With no stored date the default is the current time rather than 0, so elapsed time
        // counts from the first load.
        this.reviewLastShowDate = preferences.getLong("reviewLastShowDate",System.currentTimeMillis());
        // Google auto sign-in defaults to true and Facebook to false, so on a first run
        // GameServicesManager connects on start and skips the Facebook login.
        this.googleAutoSignIn = preferences.getBoolean("googleAutoSignIn", true);
        this.fbAutoSignIn = preferences.getBoolean("fbAutoSignIn", false);
        this.noPlusOne = preferences.getBoolean("noPlusOne", false);
        this.firstTime = preferences.getBoolean("isFirstTime", true);
        }
    }

    @Override
    public void save() {
        // Writing is deferred to the UI thread through PreferenceWriter, so values may not be on
        // disk right after save returns.
        if(activity!=null)
        activity.runOnUiThread(new PreferenceWriter(this));
    }

    @Override
    public void setGoogleAutoSignIn(boolean value) {
        if(activity!=null){
            // Unlike the plain setters, this writes at once with commit, which blocks until the
            // file is written.
            googleAutoSignIn = value;
        SharedPreferences preferences = activity.getSharedPreferences("ALIENSHEEP", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("googleAutoSignIn",googleAutoSignIn);
        editor.commit();
        }
    }

    public void setFbAutoSignIn(boolean value) {
        if(activity!=null){
            fbAutoSignIn = value;
        SharedPreferences preferences = activity.getSharedPreferences("ALIENSHEEP", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("fbAutoSignIn",fbAutoSignIn);
        editor.commit();
        }
    }

    @Override
    public void clear() {
       dataStore.clearAllData();
    }

    @Override
    public String getLevelData() {
        // Database reads and writes in these pass-through methods run on the caller's thread.
        return dataStore.loadCandyData();
    }

    @Override
    public void saveLevelData(String data) {
        dataStore.saveCandyData(data);
    }

    @Override
    public String getPurchases() {
        return dataStore.loadPaymentData();
    }

    @Override
    public void savePurchases(String data) {
        dataStore.savePaymentData(data);
    }

    @Override
    public void saveOtherData(String data) {
        dataStore.saveOtherInfoData(data);
    }

    @Override
    public String getAchievements() {
        return dataStore.loadAchievementData();
    }

    @Override
    public void saveAchievementList(String data) {
        dataStore.saveAchievementData(data);
    }

    @Override
    public String getOtherData() {
        return dataStore.loadOtherInfoData();
    }

    @Override
    public void saveLevelInfo(DataBaseInfoVo vo) {
        // Returns at once; the database write and the upload as type 0 happen later in
        // DataBaseSaveTask.
        activity.runOnUiThread(new DataBaseSaveRunnable(this,vo));

    }

    @Override
    public void saveAchievements(String data) {

        // Also uploads as type 1 through StringSaveTask, unlike saveAchievementList, which only
        // writes locally.
        activity.runOnUiThread(new StringSaveRunnable(this,data));

    }

    @Override
    public void setReviewShowCount(int reviewShowCount) {
        this.reviewShowCount = reviewShowCount;
    }

    @Override
    public int getReviewShowCount() {
        return reviewShowCount;
    }

    @Override
    public boolean isFacebookLoggedIn() {
        return fbAutoSignIn;
    }

    @Override
    public boolean isGooglePlusLoggedIn() {
        return googleAutoSignIn;
    }

    @Override
    public boolean isSoundOn() {
        return this.soundOn;
    }

    @Override
    public boolean isMusicOn() {
        return this.musicOn;
    }

    @Override
    public void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
    }

    @Override
    public void setMusicOn(boolean musicOn) {
        this.musicOn = musicOn;
    }

    @Override
    public boolean isReviewPending() {
        return reviewPending;
    }

    @Override
    public void setReviewPending(boolean reviewPending) {
        this.reviewPending = reviewPending;
    }

    @Override
    public long getReviewLastShowDate() {
       return this.reviewLastShowDate;
    }

    /**
     * Changes the count in memory only. It is persisted on the next save.
     */
    @Override
    public void incrementReviewCount() {
        reviewShowCount++;
    }

    @Override
    public void updateReviewDate() {
        // Like the count, the new date stays in memory until save.
        reviewLastShowDate = System.currentTimeMillis();
    }

    @Override
    public boolean isFirstTime() {
        return firstTime;
    }

    @Override
    public void markNotFirstTime() {
        // Calling save here persists firstTime, and with it every other in-memory setting, at
        // once.
        firstTime = false;

        save();
    }
}
