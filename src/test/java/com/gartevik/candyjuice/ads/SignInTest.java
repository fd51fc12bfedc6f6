/*
 * Drives the Android app under Robolectric through its social service. A Google sign-in merges a
 * cloud save into local progress and writes the merge back, and achievement unlocks reach the API
 * client. Sign-out clears both flags, and a Facebook login stores its flag. AndroidApp supplies
 * start, loadGameData, awaitBackgroundSaves and activity. Each test calls start and loadGameData
 * before touching game data, and idles the main looper after every social call so the work it
 * posted runs.
 */
package com.gartevik.candyjuice.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.utils.JsonReader;
import com.gartevik.candyjuice.AndroidApp;
import com.gartevik.candyjuice.data.LevelDataManager;
import com.gartevik.candyjuice.data.vo.DataBaseInfoVo;
import com.gartevik.candyjuice.google.gsm.GameHelper;
import com.gartevik.candyjuice.logic.AchievementManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Google sign-in with the cloud save, achievements through the channel, and the Facebook login. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AndroidApp {

	/**
	 * Parses a slot's bytes as a level grid and reads the stars, with zero-based episode and level
	 * indices.
	 */
	private static int stars(byte[] grid, int episode, int level) {
		DataBaseInfoVo vo = new DataBaseInfoVo();
		vo.fromJson(new String(grid), new JsonReader());
		return vo.levelInfo[episode][level].stars;
	}

	@Test
	public void signingInMergesTheCloudSaveAndSendsAchievements() throws Exception {
		start("version=1");
		LevelDataManager data = loadGameData();
		data.setLevelResult(0, 1, 2, "0", "30");
		data.setLevelResult(0, 2, 2, "0", "30");
		// Waits for the saves so the local store holds both results before the cloud copy is built
		// from it.
		awaitBackgroundSaves();

		DataBaseInfoVo cloud = new DataBaseInfoVo();
		cloud.fromJson(data.localStore.getLevelData(), new JsonReader());
		// The cloud copy is better on the first level (3 over the local 2) and worse on the second
		// (1 under the local 2), so a per-level maximum gives 3 and 2, locally and in slot 0.
		cloud.levelInfo[0][0].stars = 3;
		cloud.levelInfo[0][1].stars = 1;
		GameHelper.ApiClient client = activity.gameServices.gameHelper.getApiClient();
		client.slots.put(0, cloud.toJson().getBytes());

		activity.game.engine.getSocialService().gpLogin();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.gameServices.isSignedIn());
		assertTrue(activity.preferences.isGooglePlusLoggedIn());
		assertEquals(3, data.levelInfos[0][0].stars);
		assertEquals(2, data.levelInfos[0][1].stars);
		assertEquals(3, stars(client.slots.get(0), 0, 0));
		assertEquals(2, stars(client.slots.get(0), 0, 1));

		// A fresh manager is built after sign-in; these arguments are the ones that fire
		// ach_level3 in RulesTest.
		activity.game.achievements = new AchievementManager(activity.game);
		activity.game.achievements.testAchievements(3, "0", "20", 5, 3, 0);
		ShadowLooper.idleMainLooper();
		assertTrue(client.unlocked.contains("ach_level3"));

		activity.game.engine.getSocialService().gpLogout();
		ShadowLooper.idleMainLooper();
		assertTrue(!activity.gameServices.isSignedIn() && !activity.preferences.isGooglePlusLoggedIn());
	}

	@Test
	public void theFacebookLoginSavesItsFlag() throws Exception {
		start("version=1");
		loadGameData();
		activity.game.engine.getSocialService().fbLogin();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.preferences.isFacebookLoggedIn());
		assertTrue(activity.getSharedPreferences("ALIENSHEEP", Context.MODE_PRIVATE).getBoolean("fbAutoSignIn", false));
	}
}
