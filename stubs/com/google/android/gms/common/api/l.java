package com.google.android.gms.common.api;

/** Stand-in for a pending Play services result: a(callback) hands the result over. */
public class l<R> {
	private final R result;

	public l(R result) {
		this.result = result;
	}

	public void a(n<R> callback) {
		callback.a(result);
	}
}
