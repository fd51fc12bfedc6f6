/*
 * Holds an episode number and a level number with six per-colour counts. All eight keys are
 * required when reading from a JSON node, and they are written back in the same order.
 */
package com.gartevik.candyjuice.data.vo;

import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.StringBuilder;

public class LevelColorVo {
	public int episode;
	public int level;
	public int yellow;
	public int red;
	public int green;
	public int blue;
	public int mixed1;
	public int mixed2;

	public LevelColorVo() {
	}

	public static LevelColorVo fromJson(JsonValue value) {
		LevelColorVo vo = new LevelColorVo();
		vo.episode = value.getInt("episode");
		vo.level = value.getInt("level");
		vo.yellow = value.getInt("yellow");
		vo.red = value.getInt("red");
		vo.green = value.getInt("green");
		vo.blue = value.getInt("blue");
		vo.mixed1 = value.getInt("mixed1");
		vo.mixed2 = value.getInt("mixed2");
		return vo;
	}

	public void toJson(StringBuilder builder) {
		// episode is written inside quotes, as a JSON string, for example {"episode":"2",
		// "level":5,...}. The other seven values are written as bare numbers.
		builder.append("{\"episode\":\"");
		builder.append(this.episode);
		builder.append("\", \"level\":");
		builder.append(this.level);
		builder.append(",\"yellow\":");
		builder.append(this.yellow);
		builder.append(",\"red\":");
		builder.append(this.red);
		builder.append(",\"green\":");
		builder.append(this.green);
		builder.append(",\"blue\":");
		builder.append(this.blue);
		builder.append(",\"mixed1\":");
		builder.append(this.mixed1);
		builder.append(",\"mixed2\":");
		builder.append(this.mixed2);
		builder.append("}");
	}
}
