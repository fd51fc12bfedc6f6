package com.google.android.gms.games;

import com.google.android.gms.games.achievement.Achievements;

/** Stand-in for the Play Games entry point: the achievements service. */
public final class Games {
	public static final Achievements Achievements = new Achievements();
}
