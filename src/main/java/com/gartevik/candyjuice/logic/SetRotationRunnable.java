/*
 * When run, sets an actor's rotation to a fixed angle, replacing the tweened equivalent angle with
 * the target value.
 */
package com.gartevik.candyjuice.logic;

import com.badlogic.gdx.scenes.scene2d.Actor;

class SetRotationRunnable implements Runnable {
	
	final PipeActor owner;
	private final Actor actor;
	private final float rotation;

	SetRotationRunnable (PipeActor owner, Actor actor, float rotation) {
		this.owner = owner;
		this.actor = actor;
		this.rotation = rotation;
	}

	@Override
	public void run() {
		actor.setRotation(rotation);
	}	
	
}
