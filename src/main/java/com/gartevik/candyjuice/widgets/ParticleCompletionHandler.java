package com.gartevik.candyjuice.widgets;

import com.gartevik.candyjuice.timer.TickListener;
import com.gartevik.candyjuice.timer.Ticker;

/**
 * Timer callback: stops emission, then returns the owner's effects to the pool.
 */
class ParticleCompletionHandler implements TickListener {

	final PooledParticleActor owner;

	ParticleCompletionHandler(PooledParticleActor owner) {
		this.owner = owner;
	}

	@Override
	public void onTick(Ticker timer) {
		owner.stopEmitting();
		owner.release();
	}

}
