/*
 * Holds one shop entry read from JSON: display texts, an image name, a price, a SKU and whether
 * the item is consumable.
 */
package com.gartevik.candyjuice.data.vo;

import com.badlogic.gdx.utils.JsonValue;

public class ShopVo {

	public String name;
	public String imagename;
	public String feature;
	public String fulldescription;
	public String skindescriptionbottom;
	public String skindescriptiontop;	
	public float price;
	public String sku;	
	public boolean consumable;
	
	public ShopVo(){
	}

	public static ShopVo fromJson(JsonValue json) {
		
		ShopVo vo = new ShopVo();		
		
		vo.name = json.getString("name");
		vo.imagename = json.getString("imagename");		
		vo.feature = json.getString("feature");
		// Only the three description keys are checked for presence first. When one is absent, its
		// field stays null, while every other key is read without such a check.
		if (json.get("fulldescription") != null)
		vo.fulldescription = json.getString("fulldescription");
		if (json.get("skindescriptionbottom") != null)
			vo.skindescriptionbottom = json.getString("skindescriptionbottom");
		if (json.get("skindescriptiontop") != null)
			vo.skindescriptiontop = json.getString("skindescriptiontop");		
		vo.price = json.getFloat("price");
		vo.sku = json.getString("sku");
		vo.consumable = json.getBoolean("consumable");		
		return vo;
	}
	
}
