/*
 * Holds a board's row and column counts and converts them to and from JSON.
 */
package com.gartevik.candyjuice.data.vo;

import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.StringBuilder;

public class BoardVO {
	public int rows = 0;
	public int columns = 0;

	public BoardVO() {

	}

	public static BoardVO fromJson(JsonValue value) {
		BoardVO vo = new BoardVO();
		vo.rows = value.getInt("rows");
		vo.columns = value.getInt("columns");
		return vo;
	}

	/**
	 * rows is written inside quotes, so the output looks like {"rows":"8", "columns":9}.
	 */
	public void toJson(StringBuilder builder) {
		builder.append("{\"rows\":\"");
		builder.append(rows);
		builder.append("\", \"columns\":");
		builder.append(columns);
		builder.append("}");
	}
}
