package com.facebook;

import android.app.Activity;

/**
 * Stand-in for the Facebook SDK's login session: asked to open, it opens at once and reports
 * through its callback. Nothing is sent anywhere.
 */
public class Session {
	private static Session current;
	private boolean opened;

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static Session open(Activity activity, StatusCallback callback) {
		current = new Session();
		current.opened = true;
		callback.call(current, SessionState.OPENED, null);
		return current;
	}

	public static Session current() {
		return current;
	}

	public boolean isOpened() {
		return opened;
	}
}
