/*
 * Holds a version string and a jagged grid of per-level records, and converts them to and from a
 * JSON object with the keys levelInfo and version. toJson writes the grid as nested arrays, each
 * record through LevelInfoVo.toJson. fromJson rebuilds the grid with sizes taken from the parsed
 * arrays.
 */
package com.gartevik.candyjuice.data.vo;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.StringBuilder;

public class DataBaseInfoVo {
	public LevelInfoVo[][] levelInfo;
	public String version;

	public String toJson() {
		StringBuilder builder = new StringBuilder();
		builder.append("{\"levelInfo\":[");
		// Commas go only between items, so a two-row grid with one record per row gives [[a],[b]].
		// Every cell must be non-null.
		for (int j = 0; j < this.levelInfo.length; j++) {
			if (j == 0) {
				builder.append("[");
			} else {
				builder.append(",[");
			}
			for (int k = 0; k < this.levelInfo[j].length; k++) {
				if (k != 0) {
					builder.append(",");
				}
				this.levelInfo[j][k].toJson(builder);
			}
			builder.append("]");
		}
		builder.append("]");
		builder.append(", \"version\":\"");
		builder.append(this.version);
		builder.append("\"}");
		return builder.toString();
	}

	public void fromJson(String jsonText, JsonReader reader) {
		JsonValue jsonValue = null;
		try {
			jsonValue = new JsonReader().parse(jsonText);
		} catch (Exception e) {
			jsonValue = new JsonReader().parse(jsonText);
		}
		this.version = jsonValue.get("version").asString();
		JsonValue levelInfoTree = jsonValue.get("levelInfo");
		// The outer array's length sizes the first dimension, and each inner array gets its own
		// length, so rows may differ in size.
		this.levelInfo = new LevelInfoVo[levelInfoTree.size][];
		int i = 0;
		JsonValue levelInfoTreeChild = levelInfoTree.child;
		while (levelInfoTreeChild != null) {
			int j = 0;
			LevelInfoVo[] levelInfoVos = new LevelInfoVo[levelInfoTreeChild.size];
			JsonValue levelInfoTreeChild2 = levelInfoTreeChild.child;
			while (levelInfoTreeChild2 != null) {
				levelInfoVos[j] = LevelInfoVo.fromJsonVlue(levelInfoTreeChild2);
				levelInfoTreeChild2 = levelInfoTreeChild2.next;
				j++;
			}
			this.levelInfo[i] = levelInfoVos;
			levelInfoTreeChild = levelInfoTreeChild.next;
			i++;
		}
	}
}
