/*
 * Reads a main path and a list of effect names from JSON. The no-argument constructor leaves both
 * empty.
 */
package com.gartevik.candyjuice.data.vo;

import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;

public class ParticleListVO {

	public String mainPath = "";
	public ArrayList<String> particlesEffects = new ArrayList<String>();
	
	public ParticleListVO(JsonValue json){
		mainPath = json.getString("mainPath");				
		JsonValue itemsArray = json.get("particlesEffects");		
		JsonValue item = itemsArray.child;
		while (item != null) {
			particlesEffects.add(item.asString());
			item = item.next;
		}		
	}
	
	public ParticleListVO() {
		
	}
	
}
