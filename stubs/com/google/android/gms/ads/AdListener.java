package com.google.android.gms.ads;

/** Stand-in for the AdMob ad listener: onAdLoaded() is told when an ad has loaded. */
public class AdListener {
	public void onAdLoaded() {
	}
}
