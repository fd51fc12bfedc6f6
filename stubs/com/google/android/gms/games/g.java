package com.google.android.gms.games;

/** Stand-in for the Play Games options: a(boolean) turns its debug log on or off. */
public class g {
	private static final g INSTANCE = new g();
	boolean debugLog;

	public static g a() {
		return INSTANCE;
	}

	public void a(boolean debugLog) {
		this.debugLog = debugLog;
	}
}
