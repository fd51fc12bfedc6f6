package com.google.analytics.tracking.android;

/** Stand-in for a Google Analytics type that the bridge declares and never uses. */
public class bf {
}
