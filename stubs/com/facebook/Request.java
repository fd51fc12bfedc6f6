package com.facebook;

/**
 * Stand-in for a Facebook graph request: it completes through its callback at once, with an error
 * only when no session is open.
 */
public class Request {
	private final Session session;
	private final String path;
	private final Callback callback;

	public interface Callback {
		void onCompleted(Response response);
	}

	public Request(Session session, String path, Callback callback) {
		this.session = session;
		this.path = path;
		this.callback = callback;
	}

	public void execute() {
		boolean open = session != null && session.isOpened();
		callback.onCompleted(new Response(open ? null : new FacebookRequestError("No open session for " + path)));
	}
}
