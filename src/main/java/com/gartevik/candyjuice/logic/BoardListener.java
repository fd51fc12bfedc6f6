/*
 * Callbacks the board raises on level completion, collector colour changes and cell clicks.
 */
package com.gartevik.candyjuice.logic;

import com.gartevik.candyjuice.data.vo.LevelColorVo;

public interface BoardListener {
	void onLevelComplete();
	void onColorsChanged(LevelColorVo currentColors,LevelColorVo previousColors);
	void onTileSelected(PipeActor tile);
}
