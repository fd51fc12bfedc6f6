package com.google.android.gms.common.api;

/** Stand-in for a pending Play services result: setResultCallback(callback) hands the result over. */
public class PendingResult<R> {
	private final R result;

	public PendingResult(R result) {
		this.result = result;
	}

	/**
	 * Calls back at once on the calling thread, not through the main thread as Play services does.
	 */
	public void setResultCallback(ResultCallback<R> callback) {
		callback.onResult(result);
	}
}
