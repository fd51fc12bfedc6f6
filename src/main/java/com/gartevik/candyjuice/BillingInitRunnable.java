/*
 * Creates the billing helper on the Android UI thread and stores it in the activity's billing
 * field, which purchases and activity results then use.
 */
package com.gartevik.candyjuice;

import com.gartevik.candyjuice.billing.BillingUtil;

class BillingInitRunnable implements Runnable {

	final CandyActivity activity;

	BillingInitRunnable(CandyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.billing = new BillingUtil(activity);
	}
}
