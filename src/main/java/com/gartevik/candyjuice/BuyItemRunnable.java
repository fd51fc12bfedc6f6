/*
 * Carries one product SKU to the UI thread and starts a purchase through the activity's billing
 * helper, which must already have been created.
 */
package com.gartevik.candyjuice;

class BuyItemRunnable implements Runnable {

	private final String sku;
	final CandyActivity activity;

	BuyItemRunnable(CandyActivity activity, String sku) {
		this.activity = activity;
		this.sku = sku;
	}

	@Override
	public void run() {
		activity.billing.buyItem(sku);
	}
}
