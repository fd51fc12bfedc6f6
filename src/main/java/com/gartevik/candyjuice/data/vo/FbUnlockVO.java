package com.gartevik.candyjuice.data.vo;

/**
 * Pairs a friend id with an episode number.
 */
public class FbUnlockVO {
	public String friendId;
	public int episodeNumber;
}
