/*
 * Base class for Robolectric tests of the Android activity. start brings CandyActivity up against
 * a local StandInServer, and the helpers drain the queues a device would run on its own. Tests
 * call start first, since every helper reads the activity and server it sets. loadGameData,
 * runPosted and awaitBackgroundSaves then step the app forward, and stopServer tears down after
 * each test.
 */
package com.gartevik.candyjuice;

import android.os.AsyncTask;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.gartevik.candyjuice.data.LevelDataManager;
import com.gartevik.stub.StandInServer;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: CandyActivity hosted by Robolectric, pointed at the stand-in server. The render loop
 * does not run here, so what the game's create() would load is loaded by hand where a test needs it.
 */
public abstract class AndroidApp {
	protected StandInServer server;
	protected ActivityController<CandyActivity> controller;
	protected CandyActivity activity;

	protected CandyActivity start(String config) throws IOException {
		// Turned off before the activity is built, so the libGDX backend does not try to load
		// native libraries on the test JVM.
		GdxNativesLoader.disableNativesLoading = true;
		server = new StandInServer(config);
		// Set before the activity is created so the app's requests go to this test server.
		System.setProperty("candyjuice.server", server.url());
		controller = Robolectric.buildActivity(CandyActivity.class);
		activity = controller.create().start().resume().get();
		// Idling the main looper runs whatever the lifecycle calls posted to the UI thread.
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/** The game's data, as the splash screen loads it, and the engine's start call. */
	protected LevelDataManager loadGameData() {
		activity.game.data = new LevelDataManager(activity.game);
		activity.game.data.initialize();
		activity.game.engine.onGameInit();
		ShadowLooper.idleMainLooper();
		return activity.game.data;
	}

	/** Waits for the saves that the store runs as AsyncTasks, which run one after another. */
	protected void awaitBackgroundSaves() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs one task at a time in order, so this countDown runs only after
		// every save queued before it has finished.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		// The wait ends after 10 seconds whether or not the latch was reached; the main looper
		// then runs what the saves posted back.
		done.await(10, TimeUnit.SECONDS);
		ShadowLooper.idleMainLooper();
	}

	/** Runs what the game thread has been handed, then the UI thread's queue. */
	protected void runPosted() {
		// Three passes let work travel between the queues, since a game-thread runnable can post
		// to the UI thread and UI work can hand runnables back.
		for (int i = 0; i < 3; i++) {
			// The queue is copied to an array before running, so runnables that touch it do not
			// disturb this loop.
			for (Runnable posted : activity.getRunnables().toArray(Runnable.class)) posted.run();
			activity.getRunnables().clear();
			ShadowLooper.idleMainLooper();
		}
	}

	@After
	public void stopServer() {
		server.stop();
		// Clearing the property keeps one test's server address from reaching the next.
		System.clearProperty("candyjuice.server");
	}
}
