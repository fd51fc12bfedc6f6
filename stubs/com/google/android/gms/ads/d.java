package com.google.android.gms.ads;

/** Stand-in for the AdMob ad request and its builder: a() gives the request. */
public class d {
	public d a() {
		return this;
	}
}
