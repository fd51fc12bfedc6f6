package com.google.android.gms.common.api;

/** Stand-in for a Play services result callback. */
public interface n<R> {
	void a(R result);
}
