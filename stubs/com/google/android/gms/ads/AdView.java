package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the AdMob banner: a plain view that takes its unit, size and requests; nothing is fetched. */
public class AdView extends View {
	String unitId;
	e size;
	boolean loaded;

	public AdView(Context context) {
		super(context);
	}

	public void a(String unitId) {
		this.unitId = unitId;
	}

	public void a(e size) {
		this.size = size;
	}

	public void a(d request) {
		loaded = true;
	}

	/** Destroys the banner. */
	public void a() {
		loaded = false;
	}
}
