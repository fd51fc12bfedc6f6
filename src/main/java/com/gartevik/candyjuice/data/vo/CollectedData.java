/*
 * Plain holder of an id and six integer counts, all starting at zero.
 */
package com.gartevik.candyjuice.data.vo;

public class CollectedData {
	public int id;
	public int yellow;
	public int red;
	public int green;
	public int blue;
	public int mixed1;
	public int mixed2;
}
