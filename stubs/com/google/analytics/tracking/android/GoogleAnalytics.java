package com.google.analytics.tracking.android;

import android.content.Context;

/** Stand-in for the Google Analytics SDK: it hands out trackers and sends nothing. */
public class GoogleAnalytics {
	private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

	public static GoogleAnalytics getInstance(Context context) {
		return INSTANCE;
	}

	public Tracker getTracker(String trackingId) {
		return new Tracker(trackingId);
	}

	/**
	 * The tracker is ignored here, while the SDK makes it the default.
	 */
	public void setDefaultTracker(Tracker tracker) {
	}
}
