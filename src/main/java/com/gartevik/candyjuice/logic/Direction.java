/*
 * Four facings in counterclockwise order, matching indices 0 to 3 in PipeActor.
 */
package com.gartevik.candyjuice.logic;

public enum Direction {
	RIGHT, UP, LEFT, DOWN;	
}
