/*
 * Maps block kinds to numeric codes. fromValue scans every constant and returns null when no code
 * matches.
 */
package com.gartevik.candyjuice.logic;

public enum BlockType {
	NONE(0x00),
	COLLECTOR(0x01),
	CONNECTOR(0x02),
	ENERGY(0x03),
	MIXER(0X04);
	
	private int value;
	private BlockType(int value) {
		this.value = value;
	}
	
	public static BlockType fromValue(int val) {
		for (BlockType bl : BlockType.values()) {
			if (bl.value == val) {
				return bl;
			}
		}
		return null;
	}
}
