/*
 * Every platform call the game makes goes through this interface. On Android the tests show it is
 * an ActivityBridge, where showExitDialog shows a dialog and exit finishes the activity.
 */
package com.gartevik.platform;

/** What the game asks of the program that hosts it (the desktop stub or the Android activity). */
public interface Engine {
	void init();

	void trackEvent(String tag);

	void trackEventWithParams(String eventName, String itemId, String itemValue);

	void openStorePage();

	void openUrl(String url);

	void onGameInit();

	/**
	 * sku is a store product id such as coin_pack_2 or mixing_pack.
	 */
	void buy(String sku);

	void exit();

	Channel getSocialService();

	void sendFeedbackEmail();

	void setBannerShown(boolean shown);

	void showInterstitial();

	void setBannerPosition(int position);

	void showExitDialog();

	AdHost getAdHost();

	LocalSaveStore getLocalSaveStore();

	void showUpdatePrompt();

	int getVersionCode();
}
