package com.gartevik.candyjuice.effects;

import com.gartevik.candyjuice.dialog.DismissListener;

class PlayConfirmCallback implements DismissListener {
	final EpisodeClickListener listener;
	private final int episodeNumber;

	PlayConfirmCallback(EpisodeClickListener listener, int episodeNumber) {
		this.listener = listener;
		this.episodeNumber = episodeNumber;
	}

	/**
	 * Starts the episode, then clears the callback so later message dialog dismissals don't start
	 * it again.
	 */
	public void onDismiss() {
		listener.menu.playEpisode(episodeNumber);
		listener.menu.screen2.stage.messageDialog.listener = null;
	}
}
