/*
 * Sorts episodes in ascending order of their ordering field; the stored manager takes no part in
 * the comparison.
 */
package com.gartevik.candyjuice.data;

import com.gartevik.candyjuice.data.vo.EpisodeVO;

import java.util.Comparator;

class EpisodeOrderComparator implements Comparator<EpisodeVO> {
	final LevelDataManager manager;

	EpisodeOrderComparator(LevelDataManager manager) {
		this.manager = manager;

	}

	@Override
	public int compare(EpisodeVO first, EpisodeVO second) {
		return compareByOrdering(first, second);
	}

	public int compareByOrdering(EpisodeVO first, EpisodeVO second) {
		// The sign of the difference decides the order, for example ordering 3 against 5 returns
		// -2.
		return (first).ordering - (second).ordering;
	}
}
