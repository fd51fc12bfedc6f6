/*
 * Describes one kind of board item, parsed from a JSON node into a new instance. The inputs,
 * outputs and colors arrays stay null when their key is absent.
 */
package com.gartevik.candyjuice.data.vo;

import com.badlogic.gdx.utils.JsonValue;

public class ItemCoreVO {
	public int core_id = 0;
	public int type = 0;
	public String imgName = "";
	public boolean[] points = null;
	public boolean isBridge = false;
	public int[] inputs = null;
	public int[] outputs = null;
	public int color = 0;
	public int[] colors = null;

	public ItemCoreVO() {
	}

	/**
	 * core_id, type, imgName and points are required. isBridge and color are read only when
	 * present, and otherwise stay false and 0.
	 */
	public static ItemCoreVO parse(JsonValue value) {
		ItemCoreVO itemCoreVO = new ItemCoreVO();
		itemCoreVO.core_id = value.getInt("core_id");
		itemCoreVO.type = value.getInt("type");
		itemCoreVO.imgName = value.getString("imgName");
		// Each points entry is read as a boolean in order, so [true,false] gives a two-element
		// array.
		JsonValue jsonValue = value.get("points");
		itemCoreVO.points = new boolean[jsonValue.size];
		int i = 0;
		JsonValue oneJsonValue = jsonValue.child;
		while (oneJsonValue != null) {
			itemCoreVO.points[i] = oneJsonValue.asBoolean();
			oneJsonValue = oneJsonValue.next;
			i++;
		}
		if (value.get("isBridge") != null) {
			itemCoreVO.isBridge = value.getBoolean("isBridge");
		}
		// inputs, outputs and colors are copied the same way as int arrays, each sized from the
		// length of its JSON array.
		if (value.has("inputs")) {
			JsonValue jsonInputs = value.get("inputs");
			itemCoreVO.inputs = new int[jsonInputs.size];
			int j = 0;
			JsonValue oneJsonInput = jsonInputs.child;
			while (oneJsonInput != null) {
				itemCoreVO.inputs[j] = oneJsonInput.asInt();
				oneJsonInput = oneJsonInput.next;
				j++;
			}
		}
		if (value.has("outputs")) {
			JsonValue jsonOutputs = value.get("outputs");
			itemCoreVO.outputs = new int[jsonOutputs.size];
			int k = 0;
			JsonValue oneJsonOutput = jsonOutputs.child;
			while (oneJsonOutput != null) {
				itemCoreVO.outputs[k] = oneJsonOutput.asInt();
				oneJsonOutput = oneJsonOutput.next;
				k++;
			}
		}
		if (value.get("color") != null) {
			itemCoreVO.color = value.getInt("color");
		}
		if (value.has("colors")) {
			JsonValue jsonColors = value.get("colors");
			itemCoreVO.colors = new int[jsonColors.size];
			int index = 0;
			JsonValue jsonValue2 = jsonColors.child;
			while (jsonValue2 != null) {
				itemCoreVO.colors[index] = jsonValue2.asInt();
				jsonValue2 = jsonValue2.next;
				index++;
			}
		}
		return itemCoreVO;
	}
}
