package com.umeng.analytics;

import android.content.Context;

/** Stand-in for the Umeng analytics SDK: it accepts the session calls and sends nothing. */
public class MobclickAgent {
	/**
	 * Records nothing; the Umeng SDK tracks sessions.
	 */
	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
