package com.google.android.gms.ads;

/** Stand-in for the AdMob ad listener: d() is told when an ad has loaded. */
public class a_2 {
	public void d() {
	}
}
