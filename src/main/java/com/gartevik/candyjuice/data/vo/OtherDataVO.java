/*
 * Holds a coin total, a help count and a list of FbUnlockVO entries.
 */
package com.gartevik.candyjuice.data.vo;

import java.util.ArrayList;

public class OtherDataVO {

	public int coins;
	public int helpCount;
	public ArrayList<FbUnlockVO> fbUnlockInfo = new ArrayList<FbUnlockVO>();
	
}
