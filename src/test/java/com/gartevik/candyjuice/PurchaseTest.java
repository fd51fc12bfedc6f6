/*
 * Tests in-app purchases on the Robolectric activity. buy goes through the engine, and the test
 * billing helper grants a purchase only when the test has first marked the SKU as paid. The unpaid
 * test shows that nothing changes without that mark. The paid test shows coins for a coin pack,
 * the pack flag and noAds for the mixing pack, and that one payment covers one purchase.
 */
package com.gartevik.candyjuice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.gartevik.candyjuice.billing.BillingUtil;
import com.gartevik.candyjuice.billing.IabHelper;
import com.gartevik.candyjuice.data.LevelDataManager;
import com.gartevik.candyjuice.dialog.ShopDialog;
import com.gartevik.candyjuice.game.GameStage;
import com.gartevik.candyjuice.screens.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** Buying through the engine: CandyActivity, BuyItemRunnable, BillingUtil and the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest extends AndroidApp {

	private void buy(String sku) {
		activity.game.engine.buy(sku);
		// Idling the main looper lets the purchase flow posted to the UI thread finish before the
		// test asserts.
		ShadowLooper.idleMainLooper();
	}

	/** The test's own word that the store took the player's money for the next purchase of sku. */
	private void pay(String sku) throws Exception {
		// mHelper is private in BillingUtil, so reflection reaches the helper on the activity's
		// billing instance.
		Field helper = BillingUtil.class.getDeclaredField("mHelper");
		helper.setAccessible(true);
		((IabHelper) helper.get(activity.billing)).markPaid(sku);
	}

	@Test
	public void anUnpaidPurchaseGrantsNothing() throws Exception {
		start("version=1");
		LevelDataManager data = loadGameData();
		data.otherData.coins = 3;
		buy("coin_pack_2");
		buy("mixing_pack");
		assertEquals(3, data.otherData.coins);
		assertFalse(data.isPurchased(2));
		assertFalse(activity.preferences.noAds);
	}

	@Test
	public void aPaidPurchaseGrantsTheCoinsOrThePack() throws Exception {
		start("version=1");
		LevelDataManager data = loadGameData();
		// The grant path refreshes the current screen's shop dialog, so screen, stage and dialog
		// are mocks the test can verify.
		activity.game.screen = mock(BaseScreen.class);
		activity.game.screen.stage = mock(GameStage.class);
		activity.game.screen.stage.shopDialog = mock(ShopDialog.class);
		data.otherData.coins = 3;

		pay("coin_pack_2");
		buy("coin_pack_2");
		// coin_pack_2 adds 15 coins, so 3 becomes 18.
		assertEquals(3 + 15, data.otherData.coins);
		verify(activity.game.screen.stage.shopDialog, org.mockito.Mockito.atLeastOnce()).refresh();
		// A second buy without pay leaves 18, because the paid mark covered only the previous
		// purchase.
		buy("coin_pack_2");
		assertEquals(3 + 15, data.otherData.coins);

		pay("mixing_pack");
		buy("mixing_pack");
		// mixing_pack marks purchase index 2 and sets noAds in the preferences.
		assertTrue(data.isPurchased(2));
		assertTrue(activity.preferences.noAds);
	}
}
