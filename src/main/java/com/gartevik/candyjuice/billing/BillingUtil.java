/*
 * Connects the game to in-app billing through an IabHelper and turns purchase results into game
 * state. The constructor creates the helper and starts setup, and a successful setup queries the
 * inventory. That inventory listener and the purchase listener both unlock owned packs and send
 * coin packs to consumption, and coins are credited only in the consume listener. buyItem stores a
 * fresh random payload that the purchase listener later checks. Every callback stops once dispose
 * has set mHelper to null, so the owner should call dispose on teardown and pass activity results
 * through handleActivityResult.
 */
package com.gartevik.candyjuice.billing;

import android.content.Intent;
import android.util.Log;

import com.gartevik.candyjuice.CandyActivity;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.List;

public class BillingUtil {

	/**
	 * The listeners compare purchase SKUs against literal strings such as "coin_pack_1", not
	 * against these constants.
	 */
	public static final String TABLET_PACK              = "pack";
	public static final String MIXING_PACK              = "pack";
	public static final String COIN_PACK1               = "1";
	public static final String COIN_PACK2               = "2";
	public static final String COIN_PACK3               = "3";

	/**
	 * SKU of the static test purchase.
	 */
	private final static String TEST_PURCHASE = "android.test.purchased";


	/**
	 * Tag for log messages.
	 */
	protected static final String TAG = "BILLING";

	/**
	 * Random number instance used to create the payload identifier for each purchase.
	 */
	private SecureRandom random = new SecureRandom();

	/**
	 * Payload string used to perform security checks.
	 */
	private String payload;

	/**
	 * IAP key for verifying purchases. Update this string with the public key
	 * generated after log into your Google Play merchant account.
	 */
	private String base64EncodedPublicKey = "";
        
	/**
	 * Helper object.
	 */
	IabHelper mHelper;
        /**
         * Owning activity, through which the listeners reach game data, preferences and the shop
         * dialog; buyItem also hands it to the helper to launch the purchase flow.
         */
        CandyActivity activity;
        
	/**
	 * Handles the result of the inventory query: unlocks owned packs and
	 * starts consuming coin packs.
	 */
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {

		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");

			// dispose sets mHelper to null and the query can finish after that, so the callback
			// returns instead of calling consumeAsync on a null helper.
			if (mHelper == null)
				return;

			// Is it a failure?
			if (result.isFailure()) {
				Log.d(TAG, "Failed to query inventory: " + result);
				return;
			}

			Log.d(TAG, "Query inventory was successful.");

			// An empty list skips the loop, so no flag is set and nothing is saved.
			List<Purchase> allPurchases = inventory.getAllPurchases();

			for (int i = 0; i < allPurchases.size(); i++) {
				Purchase purchase = allPurchases.get(i);

                                // SKUs match case-insensitively, and a non-consumable pack is only
                                // marked purchased here.
                                if(purchase.getSku().equalsIgnoreCase("mixing_pack")) {
                                    Log.d(TAG, "Item in inventory mixing_pack");
                                    activity.game.data.markPurchased("mixing_pack");
                                }

                                if(purchase.getSku().equalsIgnoreCase("tablet_pack")) {
                                    Log.d(TAG, "Item in inventory tablet_pack");
                                    activity.game.data.markPurchased("tablet_pack");
                                }

				// Coin packs are not credited here; coins are added only when
				// mConsumeFinishedListener reports a successful consume, so a coin purchase still
				// owned at startup is credited on this pass.
				if (purchase.getSku().equalsIgnoreCase("coin_pack_1")) {
					Log.d(TAG, "Purchase is coin_pack_1. Starting consumption.");
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
				
				if (purchase.getSku().equalsIgnoreCase("coin_pack_2")) {
					Log.d(TAG, "Purchase is coin_pack_2. Starting consumption.");
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
				
				if (purchase.getSku().equalsIgnoreCase("coin_pack_3")) {
					Log.d(TAG, "Purchase is coin_pack_3. Starting consumption.");
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
                                
                                // Runs inside the loop for every owned purchase whatever its SKU,
                                // so any owned item sets noAds and saves the local store once per
                                // item.
                                activity.preferences.noAds=true;
                                activity.game.data.localStore.save();

			}

			Log.d(TAG, "Initial inventory query finished");
		}
	};

	/**
	 * Generate randomized payload tag for each purchase that is created.
	 */
	public String randomString() {

		// 130 random bits give a value from 0 to 2^130 - 1, and each base-32 digit holds 5 bits,
		// so the string has at most 26 characters (130 / 5).
		return new BigInteger(130, random).toString(32);
	}

	/**
	 * Verifies the developer payload of a purchase against the payload sent
	 * with the last purchase. The stored payload is cleared either way.
	 */
	boolean verifyDeveloperPayload(Purchase p) {
		String payload = p.getDeveloperPayload();
		// Matching ignores case, and because the stored value is reset after each check, one
		// payload can authorize at most one finished purchase.
		if (this.payload.equalsIgnoreCase(payload)) {
                        this.payload = "";
			return true;
		} else {
                        this.payload = "";
			return false;
		}
	}

	/**
	 * Callback that handles the IAP purchase finished.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

			// Same disposed-helper guard as the inventory callback.
			if (mHelper == null)
				return;

			if (result.isFailure()) {
				Log.d(TAG, "Error purchasing: " + result);
				return;
			}

			// A payload that differs from the one buyItem stored stops here, before anything is
			// unlocked, consumed or saved.
			if (!verifyDeveloperPayload(purchase)) {
				Log.d(TAG, "Error purchasing. Authenticity verification failed.");
				return;
			}

			Log.d(TAG, "Purchase successful. Sku is " + purchase.getSku());

			/*
			 * Unlock the bought pack or start consuming a bought coin pack.
			 */
                        
                        if (purchase.getSku().equalsIgnoreCase("mixing_pack")) {
                            activity.game.data.markPurchased("mixing_pack");
			}
                        
                        if (purchase.getSku().equalsIgnoreCase("tablet_pack")) {
                            activity.game.data.markPurchased("tablet_pack");
			}

			// As in the inventory path, coin packs are consumed first and credited later in
			// mConsumeFinishedListener.
			if (purchase.getSku().equalsIgnoreCase("coin_pack_1")) {
				Log.d(TAG, "Purchase is coin_pack_1. Starting consumption.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
			}
			
			if (purchase.getSku().equalsIgnoreCase("coin_pack_2")) {
				Log.d(TAG, "Purchase is coin_pack_2. Starting consumption.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
			}
			
			if (purchase.getSku().equalsIgnoreCase("coin_pack_3")) {
				Log.d(TAG, "Purchase is coin_pack_3. Starting consumption.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
			}
                        
                        // The shop dialog may not be open, and when it is, refreshing it shows the
                        // new state at once.
                        if(activity.game.screen.stage.shopDialog!=null) {
                            activity.game.screen.stage.shopDialog.refresh();
                        }
                        
                        // Reached for every verified purchase, coin packs included, before their
                        // consumption has finished.
                        activity.preferences.noAds=true;
                        activity.game.data.localStore.save();
		}
	};
	
	/**
	 * Callback to handle refreshing appropriate menu items after an item has
	 * been successfully consumed.
	 */
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {

		public void onConsumeFinished(Purchase purchase, IabResult result) {

			Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

			// A consume started before dispose may report afterwards, so the callback stops then.
			if (mHelper == null)
				return;

			// Only proceed performing post consumption updates if the consumption
			// was successful
			if (result.isSuccess()) {

				Log.d(TAG, "Consumption successful. Provisioning.");

				// Coins are credited only after consumption succeeds; a failed consume leaves the
				// purchase owned, and the inventory query at the next setup consumes it again.
				if (purchase.getSku().equalsIgnoreCase("coin_pack_1")) {
					// Add the coins to the player's account
					Log.d(TAG, "Consumed coin_pack_1");
                                        activity.game.data.addCoinsForSku("coin_pack_1");
				}
                                
                                if (purchase.getSku().equalsIgnoreCase("coin_pack_2")) {
					// Add the coins to the player's account
					Log.d(TAG, "Consumed coin_pack_2");
                                        activity.game.data.addCoinsForSku("coin_pack_2");
				}
                                
                                if (purchase.getSku().equalsIgnoreCase("coin_pack_3")) {
					// Add the coins to the player's account
					Log.d(TAG, "Consumed coin_pack_3");
                                        activity.game.data.addCoinsForSku("coin_pack_3");
				}
                                
                                // Refreshes the open shop dialog so it shows the new coin total.
                                if(activity.game.screen.stage.shopDialog!=null) {
                                    activity.game.screen.stage.shopDialog.refresh();
                                }

			} else {
				Log.d(TAG, "Error while consuming: " + result);
			}
			Log.d(TAG, "End consumption flow.");
		}
	};

	/**
	 * Starts the purchase flow for the given SKU, unless the helper is gone,
	 * busy or not set up yet.
	 * 
	 * @param sku the SKU of the item to buy.
	 */
	public void buyItem(String sku) {
		// Do not allow purchases to be made while services is setting up or the
		// update from a prior consumption event is not finished.
		if (mHelper == null || mHelper.mAsyncInProgress || !mHelper.mSetupDone)
			return;

		Log.d(TAG, "Launching purchase flow");

		// Create the payload
		payload = randomString();
		
		// Launch the purchase.
		mHelper.launchPurchaseFlow(this.activity, sku, 1001,
				mPurchaseFinishedListener, payload);

	}
	
	/**
	 * Setup is asynchronous, so buyItem returns without effect until the helper reports setup
	 * done, and the inventory query is chained inside the setup callback.
	 */
	public BillingUtil(CandyActivity act) {
            activity=act;
		
            mHelper = new IabHelper(activity, base64EncodedPublicKey);

		// Setup the helper that establishes a connection to the billing services
		try {
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

				public void onIabSetupFinished(IabResult result) {

					if (!result.isSuccess()) {
						// Oh no, there was a problem.
						Log.d(TAG, "Problem setting up In-app Billing: " + result);
						return;
					}

					// Have we been disposed of in the meantime? If so, quit.
					if (mHelper == null)
						return;

					// Request the current inventory to determine which items are active
					// and available.
					Log.d(TAG, "Setup successful. Querying inventory.");

					// Called from the setup callback, so the query starts only after setup has
					// succeeded.
					mHelper.queryInventoryAsync(mGotInventoryListener);

				}
			});
		}
		// Setup failures are ignored.
		catch (Exception e) {
		}
        }
        
        /**
         * After this every pending callback returns early and buyItem refuses to start; a second
         * call is harmless because the helper is disposed only while it is non-null.
         */
        public void dispose() {
            // Kill billing services (background thread) if the object is destroyed.
            Log.d(TAG, "Destroying helper.");
            if (mHelper != null) {
                    mHelper.dispose();
            }
            mHelper = null;
	}
        
        /**
         * Returns the negation of the helper's answer: true when the helper did not handle the
         * request, false when it did. mHelper must still be set, so this must not run after
         * dispose.
         */
        public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
	    if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
                return true;
            } 
            return false;
        }
}
