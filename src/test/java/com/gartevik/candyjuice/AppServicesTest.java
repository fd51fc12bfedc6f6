/*
 * Tests the Android app against a StandInServer configured per test through a query-style string
 * such as ad_type=admob&version=7. Each test starts the activity, waits where needed for the
 * served config to reach AdManager, then drives a dialog, the engine or the crash handler and
 * checks what the app did. Because the config arrives in the background, awaitConfig polls the
 * shared AdManager instance before a test looks at prompts or ad settings.
 */
package com.gartevik.candyjuice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.gartevik.candyjuice.ads.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Map;

/** The app's own services: the served config and its prompts, the exit path, the crash report. */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest extends AndroidApp {

	private void awaitConfig(int version) throws InterruptedException {
		// Polls up to 250 times at 20 ms, about 5 seconds, until latestVersion matches. It returns
		// without failing on timeout and leaves the assertions to catch it.
		for (int i = 0; i < 250 && AdManager.getInstance().latestVersion != version; i++) Thread.sleep(20);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void aNewerServedVersionShowsTheUpdatePromptWhoseOkOpensTheStore() throws Exception {
		start("ad_type=admob&version=7&force_update=1&directory_exit=1");
		awaitConfig(7);
		// The app reports its own version as 1 in the config query, so served version 7 counts as
		// newer and brings up the update prompt.
		assertTrue(server.configQueries.get(0).contains("version=1"));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(prompt).getMessage().toString().startsWith("New Update of Juice Pipes"));
		assertTrue(activity.adController.directoryExit);

		// The OK click leads to work on both the game and UI thread queues; runPosted drains them
		// so the store intent has been started before it is read.
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		runPosted();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.thoseharvestalways.voyage", store.getDataString());
	}

	private Button exitButton(String label) {
		// The exit dialog's content view holds its buttons in one row, its first child, and the
		// label picks the button.
		ViewGroup buttons = (ViewGroup) activity.adController.exitDialog.findViewById(android.R.id.content);
		ViewGroup row = (ViewGroup) buttons.getChildAt(0);
		for (int i = 0; i < row.getChildCount(); i++) {
			if (((Button) row.getChildAt(i)).getText().toString().equals(label)) return (Button) row.getChildAt(i);
		}
		// A missing label fails the test with that label as the message.
		throw new AssertionError(label);
	}

	@Test
	public void theExitDialogCancelsOrFinishesTheActivity() throws Exception {
		start("ad_type=admob&version=1&directory_exit=1");
		awaitConfig(1);
		// showExitDialog is called on the engine as the game would call it, and idling the looper
		// lets the dialog appear.
		activity.game.engine.showExitDialog();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.adController.exitDialog.isShowing());
		// Cancel only dismisses the dialog; the activity is not finishing afterwards.
		exitButton("Cancel").performClick();
		assertFalse(activity.adController.exitDialog.isShowing());
		assertFalse(activity.isFinishing());

		// exit, called directly, finishes the activity without going through the dialog.
		activity.game.engine.exit();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anUncaughtExceptionIsReportedBeforeTheDefaultHandlerRuns() throws Exception {
		// The previous handler is saved and restored in finally so later tests keep the JVM's
		// handler.
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		int[] serverReportsWhenDefaultRan = {-1};
		// This replacement default handler records how many crash reports the server held when it
		// ran. The handler the app installs at start is expected to call it last.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> serverReportsWhenDefaultRan[0] = server.crashReports.size());
		try {
			start("version=1");
			// The handler is read again after start, so the exception goes to whatever the app
			// installed.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(previous);
		}
		// A count of 1 means the report reached the server before the default handler ran; -1
		// would mean the default never ran.
		assertEquals(1, serverReportsWhenDefaultRan[0]);
		Map<String, String> report = server.crashReports.get(0);
		// The report carries a .stacktrace file name, the trace text with the exception message,
		// the device model and the app's version.
		assertTrue(report.get("filename").endsWith(".stacktrace"));
		assertTrue(report.get("stacktrace").contains("IllegalStateException: boom"));
		assertEquals(android.os.Build.MODEL, report.get("model"));
		assertEquals("1", report.get("version"));
	}
}
