package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.gartevik.candyjuice.google.gsm.GameHelper;

/** Stand-in for the Play Games achievements service: unlocks and increments are kept by the client. */
public class Achievements {
	/** The intent of the achievements screen. */
	public Intent getAchievementsIntent(GameHelper.ApiClient client) {
		return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
	}

	/** Unlocks an achievement. */
	public void unlock(GameHelper.ApiClient client, String id) {
		if (client.isConnected()) client.unlocked.add(id);
	}

	/** Adds steps to an incremental achievement. */
	public void increment(GameHelper.ApiClient client, String id, int steps) {
		// Steps sum without cap and never unlock; Play Games unlocks at the total.
		if (client.isConnected()) client.steps.merge(id, steps, Integer::sum);
	}
}
