/*
 * Holds one episode's display and unlock settings, filled in place from a JSON node by parse.
 */
package com.gartevik.candyjuice.data.vo;

import com.badlogic.gdx.utils.JsonValue;

public class EpisodeVO {
	public int number = 0;
	public int ordering = 0;
	public int lvlCount = 0;
	public String name = "";
	public String description = "";
	public String textureName = "";
	public int unlockStarCount = 0;
	public int free = 0;
	public String sku = "";
	public int state = 0;
	public boolean isTabPack;

	/**
	 * The first eight keys are required. state, sku and isTabPack are read only when present;
	 * otherwise they keep their current values, which start as 0, empty and false.
	 */
	public void parse(JsonValue jsonNode) {
		this.number = jsonNode.getInt("number");
		this.ordering = jsonNode.getInt("ordering");
		this.lvlCount = jsonNode.getInt("lvlCount");
		this.name = jsonNode.getString("name");
		this.description = jsonNode.getString("description");
		this.textureName = jsonNode.getString("textureName");
		this.unlockStarCount = jsonNode.getInt("unlockStarCount");
		this.free = jsonNode.getInt("free");
		if (jsonNode.get("state") != null) {
			this.state = jsonNode.getInt("state");
		}
		if (jsonNode.get("sku") != null) {
			this.sku = jsonNode.getString("sku");
		}
		if (jsonNode.get("isTabPack") != null) {
			this.isTabPack = jsonNode.getBoolean("isTabPack");
		}
	}
}
