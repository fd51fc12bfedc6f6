package com.google.analytics.tracking.android;

/** Stand-in for the Google Analytics tracker: it holds its id and sends nothing. */
public class Tracker {
	final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}
}
