/*
 * Places one item kind, identified by core_id, at a row and column of the board, and converts that
 * to and from JSON.
 */
package com.gartevik.candyjuice.data.vo;

import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.StringBuilder;

public class ItemVO {
	public int core_id = 0;
	public int row = 0;
	public int column = 0;

	public ItemVO() {

	}

	public static ItemVO fromJson(JsonValue value) {
		ItemVO vo = new ItemVO();
		vo.core_id = value.getInt("core_id");
		vo.row = value.getInt("row");
		vo.column = value.getInt("column");
		return vo;
	}

	/**
	 * Writes the numbers without quotes, for example {"core_id":3,"row":1, "column":2}, which
	 * fromJson reads back.
	 */
	public void toJson(StringBuilder builder) {
		builder.append("{\"core_id\":");
		builder.append(this.core_id);
		builder.append(",\"row\":");
		builder.append(this.row);
		builder.append(", \"column\":");
		builder.append(this.column);
		builder.append("}");
	}
}
