/*
 * Stores an episode number, a level number and a string value. They are read from JSON and
 * appended to a caller's StringBuilder as one JSON object.
 */
package com.gartevik.candyjuice.data.vo;

import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.StringBuilder;

public class WrightPositionVO {
	
	public int episode;
	public int level;
	public String val;
	
	public WrightPositionVO(){
		
	}
	
	public static WrightPositionVO fromJson(JsonValue json){		
		WrightPositionVO vo = new WrightPositionVO();
		vo.episode = json.getInt("episode");
		vo.level = json.getInt("level");
		vo.val = json.getString("val");		
		return vo;		
	}
	
	public void toJson(StringBuilder out){
		out.append("{");
		out.append("\"episode\":");
		out.append(episode);
		out.append(", \"level\":");
		out.append(level); 
		// val is written as a quoted string, while episode and level are written as bare numbers.
		out.append(",\"val\":\"");
		out.append(val);
		out.append("\"}");		
	}
	
}
