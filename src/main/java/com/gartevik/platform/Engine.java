package com.gartevik.platform;

/** What the game asks of the program that hosts it (the desktop stub or the Android activity). */
public interface Engine {
	void init();

	void trackEvent(String tag);

	void trackEventWithParams(String eventName, String itemId, String itemValue);

	void onPause();

	void setUserId(String id);

	void onResume();

	void buy(String sku);

	void exit();

	Channel getSocialService();

	void flush();

	void setEnabled(boolean isEnabled);

	void stop();

	void setLevel(int level);

	void release();

	AdHost getPlatform();

	LocalSaveStore getLocalSaveStore();

	void close();

	int getStatus();
}
