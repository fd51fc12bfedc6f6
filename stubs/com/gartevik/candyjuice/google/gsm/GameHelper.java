package com.gartevik.candyjuice.google.gsm;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Play Games sign-in helper. It signs in when the user asks and reports through
 * its listener; once signed in by the user, a later start signs in again when asked to connect on
 * start. Its client keeps the cloud-save slots and the achievements in memory for the session.
 */
public class GameHelper {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	/** The signed-in client: the cloud-save slots and the achievement state. */
	public static class ApiClient {
		boolean connected;
		public final Map<Integer, byte[]> slots = new HashMap<>();
		public final Set<String> unlocked = new HashSet<>();
		public final Map<String, Integer> steps = new HashMap<>();

		public boolean isConnected() {
			return connected;
		}
	}

	private final ApiClient client = new ApiClient();
	private GameHelperListener listener;
	private boolean connectOnStart;
	private boolean userSignedIn;

	public GameHelper(Activity activity, int clients) {
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public void setConnectOnStart(boolean connectOnStart) {
		this.connectOnStart = connectOnStart;
	}

	public void onStart(Activity activity) {
		if (connectOnStart && userSignedIn && !client.connected) connect();
	}

	public void onStop() {
	}

	public void onActivityResult(int request, int response, Intent data) {
	}

	public ApiClient getApiClient() {
		return client;
	}

	public boolean isSignedIn() {
		return client.connected;
	}

	public void beginUserInitiatedSignIn() {
		userSignedIn = true;
		connect();
	}

	public void signOut() {
		userSignedIn = false;
		client.connected = false;
	}

	private void connect() {
		client.connected = true;
		listener.onSignInSucceeded();
	}
}
