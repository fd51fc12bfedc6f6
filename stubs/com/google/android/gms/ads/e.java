package com.google.android.gms.ads;

/** Stand-in for the AdMob banner sizes. */
public class e {
	public static final e f = new e(320, 50);

	final int width, height;

	e(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
