package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdMob interstitial: a request loads it at once and its listener hears so on the
 * main thread, as the SDK reports; show() shows it. Nothing is fetched or drawn.
 */
public class InterstitialAd {
	String unitId;
	private AdListener listener;
	private boolean loaded;
	public int shown;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String unitId) {
		this.unitId = unitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		// isLoaded() is true at once here; in AdMob it is true only after the ad arrives.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) listener.onAdLoaded();
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Whether an ad is loaded. */
	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad. */
	public void show() {
		if (loaded) shown++;
		loaded = false;
	}
}
