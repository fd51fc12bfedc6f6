package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdMob interstitial: a request loads it at once and its listener hears so on the
 * main thread, as the SDK reports; b() shows it. Nothing is fetched or drawn.
 */
public class f {
	String unitId;
	private a_2 listener;
	private boolean loaded;
	public int shown;

	public f(Context context) {
	}

	public void a(String unitId) {
		this.unitId = unitId;
	}

	public void a(d request) {
		loaded = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) listener.d();
			}
		});
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Whether an ad is loaded. */
	public boolean a() {
		return loaded;
	}

	/** Shows the loaded ad. */
	public void b() {
		if (loaded) shown++;
		loaded = false;
	}
}
