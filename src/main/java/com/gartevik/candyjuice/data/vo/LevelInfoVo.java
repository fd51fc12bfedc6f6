/*
 * Stores a level's star count and a time split into minutes and seconds, read from and written to
 * JSON with all three keys required.
 */
package com.gartevik.candyjuice.data.vo;

import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.StringBuilder;

public class LevelInfoVo {

	public int stars;
	public int minutes;
	public int seconds;

	public static LevelInfoVo fromJsonVlue(JsonValue levelInfoTreeChild2) {
		LevelInfoVo levelInfoVo = new LevelInfoVo();
		levelInfoVo.stars = levelInfoTreeChild2.getInt("stars");
		levelInfoVo.minutes = levelInfoTreeChild2.getInt("minutes");
		levelInfoVo.seconds = levelInfoTreeChild2.getInt("seconds");
		return levelInfoVo;
	}

	/**
	 * Output such as {"stars":3,"minutes":1,"seconds":20} is what fromJsonVlue reads back and what
	 * DataBaseInfoVo nests in its grid.
	 */
	public void toJson(StringBuilder builder) {
		builder.append("{\"stars\":");
		builder.append(this.stars);
		builder.append(",\"minutes\":");
		builder.append(this.minutes);
		builder.append(",\"seconds\":");
		builder.append(this.seconds);
		builder.append("}");
	}
}
