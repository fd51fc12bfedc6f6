package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the AdMob banner: a plain view that takes its unit, size and requests; nothing is fetched. */
public class AdView extends View {
	String unitId;
	AdSize size;
	boolean loaded;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String unitId) {
		this.unitId = unitId;
	}

	public void setAdSize(AdSize size) {
		this.size = size;
	}

	/**
	 * Only sets a flag here; AdMob fetches an ad.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	/** Destroys the banner. */
	public void destroy() {
		loaded = false;
	}
}
