/*
 * Builds a level from a JSON tree holding a board and an items array, and writes it back as a JSON
 * string of the same shape. Both directions hand each part to BoardVO and ItemVO.
 */
package com.gartevik.candyjuice.data.vo;

import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.StringBuilder;

import java.util.ArrayList;

public class LevelVO {

	public BoardVO board = null;
	public ArrayList<ItemVO> items = new ArrayList<ItemVO>();;
	
	public LevelVO(){
		
	}
	
	public static LevelVO fromJson(JsonValue json){
		LevelVO vo = new LevelVO();
		vo.board = BoardVO.fromJson(json.get("board"));
		JsonValue itemsArray = json.get("items");
		
		// The array's children are walked as a linked list through child and next, so an empty
		// items array leaves the list empty.
		JsonValue item = itemsArray.child;
		while (item != null) {
			vo.items.add(ItemVO.fromJson(item));
			item = item.next;
		}		
		return vo;
	}
	
	public static String toJson(LevelVO source){
		StringBuilder out = new StringBuilder();
		out.append("{\"board\":");		
		source.board.toJson(out);
		out.append(",\"items\":");
		
		out.append("[");
		for (int i = 0; i < source.items.size(); i++){
			if(i != 0) out.append(",");
			source.items.get(i).toJson(out);
		}
		out.append("]");
		out.append("}");
		return out.toString(); 
	}
	
}
