/*
 * Brings CandyActivity up through create, start and resume, checks what each stage sets up, and
 * takes it down through pause, stop and destroy. Billing is checked only after onGameInit. The
 * back key is checked against a mocked screen so the resume call can be verified without a real
 * screen.
 */
package com.gartevik.candyjuice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import android.view.KeyEvent;

import com.gartevik.candyjuice.ads.ActivityBridge;
import com.gartevik.candyjuice.screens.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

/** Runs the Android app: CandyActivity through its lifecycle, hosted by Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class CandyActivityTest extends AndroidApp {

	@Test
	public void theActivityRunsThroughItsLifecycle() throws IOException {
		start("ad_type=admob&version=1");
		assertNotNull(activity.database);
		assertNotNull(activity.preferences);
		assertNotNull(activity.adController.adView);
		assertTrue(activity.game.engine instanceof ActivityBridge);
		assertNotNull(activity.gameServices);

		// billing is asserted after onGameInit and a looper idle, not right after start.
		activity.game.engine.onGameInit();
		ShadowLooper.idleMainLooper();
		assertNotNull(activity.billing);

		activity.game.screen = mock(BaseScreen.class);
		// onKeyDown returns true for the back key, so the activity consumes it. The screen's
		// resume is verified only after runPosted has run the posted work.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		runPosted();
		verify(activity.game.screen).resume();
		controller.pause().stop().destroy();
	}
}
