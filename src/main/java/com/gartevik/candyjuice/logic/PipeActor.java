/*
 * A 70 × 70 scene2d group for a rotatable pipe piece. Its connections are stored for the unrotated
 * piece in index order: 0 right, 1 up, 2 left, 3 down. The direction's index times 90 degrees is
 * both the rotation getRotatedConnections applies to those flags and the angle setDirection
 * animates. hasConnection asks whether the rotated piece opens toward a given side.
 */
package com.gartevik.candyjuice.logic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.gartevik.candyjuice.game.GameStage;

public class PipeActor extends Group{
	
	public int rotations = 0;
	protected BlockType type = BlockType.NONE;
	public Direction direction = Direction.RIGHT;
	private boolean[] connections = new boolean[4];
	protected GameStage gameStage;
	protected boolean active;
	protected int index;
	public int tileX;
	public int tileY;
	protected String label;
	
	
	public PipeActor (GameStage gameStage) {
		
		this.gameStage = gameStage;
		this.setWidth(70);
		this.setHeight(70);
		this.setActive(false);
		
	}
	
	
	
	public Direction getDirection() {
		return direction;
	}
	
	/**
	 * Any value other than UP, LEFT or DOWN, including RIGHT and null, gives LEFT.
	 */
	public static Direction getOpposite(Direction d){
		if(d == Direction.UP){
			return Direction.DOWN;
		} else if (d == Direction.LEFT){
			return Direction.RIGHT;
		} else if (d == Direction.DOWN){
			return Direction.UP;
		} else {
			return Direction.LEFT;
		}
	}


	

	public static int toIndex(Direction dir) {
		if(dir == Direction.UP){
			return 1;
		} else if (dir == Direction.LEFT){
			return 2;
		} else if (dir == Direction.DOWN){
			return 3;
		} else {
			return 0;
		}

	}

	/**
	 * Any index outside 1 to 3 gives RIGHT, so both 4 and -1 map there.
	 */
	public static Direction fromIndex(int dir) {
		if(dir == 1){
			return Direction.UP;
		} else if (dir == 2){
			return Direction.LEFT;
		} else if (dir == 3){
			return Direction.DOWN;
		} else {
			return Direction.RIGHT;
		}

	}
	
	public boolean hasConnection(Direction d) {
		boolean found = false;
		boolean[] rotated = getRotatedConnections();
		for (int i = 0; i < rotated.length; i++){
			if(rotated[i] && PipeActor.fromIndex(i) == d){
				found = true;
				break;
			}
		}
		return found;
	}
	
	/**
	 * Steps the index down by one with wrap-around. For example, RIGHT (0) becomes DOWN (3) and UP
	 * (1) becomes RIGHT (0).
	 */
	public void rotateCounterClockwise() {
		int a = toIndex(direction)-1;
		setDirection(fromIndex(a < 0 ? 3 : a));
	}
	
	public void setDirectionIndex(int index) {
		setDirection(fromIndex(index));
	}
	
	public void setDirection(Direction d) {
		// Pending rotation actions are cleared first, so an older sequence cannot finish later and
		// overwrite the new angle.
		this.clearActions();
		direction = d;
		rotateActor(this, toIndex(direction)*90);
	}
	

	public void rotateActor(Actor actor, float degrees) {
		// normalize the current rotation into [0, 360]
		if (actor.getRotation() < 0) 
			actor.setRotation(360+actor.getRotation());
		if (actor.getRotation() > 360)
			actor.setRotation(actor.getRotation()-360);
		// A lower target is tweened to directly. Otherwise the tween goes to target minus 360 and
		// then snaps to the target, so the turn always runs toward smaller angles. For example,
		// from 90 to 180 it tweens to -180 and then sets 180, and an equal angle makes a full
		// turn.
		if (degrees < actor.getRotation()) {
			actor.addAction(Actions.rotateTo(degrees, 0.12f));
		} else {
			actor.addAction(Actions.sequence(Actions.rotateTo(degrees-360,0.12f),
					Actions.run(new SetRotationRunnable(this, actor, degrees))));
		}
	}
	
	public boolean isActive() {
		return active;
	}
	
	public void deactivate() {
		setActive(false);
	}

	public void setActive(boolean active) {
		this.active = active;
	}
	


	public boolean[] copyBooleans(boolean[] ref){
		boolean[] output = new boolean[ref.length];
		System.arraycopy(ref, 0, output, 0, ref.length);
		return output;
	}
	
	public int[] copyInts(int[] ref){
		int[] output = new int[ref.length];
		System.arraycopy(ref, 0, output, 0, ref.length);
		return output;
	}
	
	public boolean[] getRotatedConnections() {
		// A copy is rotated so that the stored flags never change.
		boolean[] ret = copyBooleans(connections);
		// Each pass shifts the flags one index up with wrap-around, once per direction index. For
		// example, [true,false,false,false] (open right) facing LEFT (2) becomes
		// [false,false,true,false], which is open left.
		for (int l = 0; l < toIndex(direction); l++) {
			boolean last = ret[3];
			for (int c = 3; c > 0; c--) {
				ret[c] = ret[c-1];
			}
			ret[0] = last;
		}
		return ret;
	}
	
	/**
	 * Keeps the caller's array itself. Index 3 must exist, because getRotatedConnections reads it.
	 */
	public void setConnections (boolean[] connections) {
		this.connections = connections;
	}



	public BlockType getType() {
		return type;
	}



	/**
	 * wait is not used here. Group.clear drops the children, actions and listeners.
	 */
	public void resetState(float wait) {
		clear();
	}



	public String getLabel() {
		return label;
	}



	public int getIndex() {
		return index;
	}



	public Direction getCurrentDirection() {
		return direction;
	}



	public void setIndex(int index) {
		this.index = index;
	}
	
}
