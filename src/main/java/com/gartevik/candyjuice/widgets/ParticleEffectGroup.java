package com.gartevik.candyjuice.widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.gartevik.candyjuice.game.GameStage;

/**
 * Group around one PooledParticleActor with pause and start controls.
 */
public class ParticleEffectGroup extends Group {
	
	private boolean paused = false;
	public PooledParticleActor effect;

	public ParticleEffectGroup(String effectName,
			GameStage context) {
		effect = new PooledParticleActor(context,effectName);
		addActor(effect);

	}

	public void start() {
		effect.start();

	}

	public void stop() {

		effect.stopEmitting();
	}
	
	public void resume()
	{
		paused = false;
	}
	
	public void pause()
	{
		paused = true;
	}
	
	public void startTimer(float animTime) {
		effect.startTimer(animTime);
	}
	
	/**
	 * Takes effect at the next start(), where the value is copied onto each emitter.
	 */
	public void setContinuous(boolean continuous)
	{
		effect.continuous=continuous;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		
		// Any parentAlpha below 1 hides the whole group, and since effects advance only while
		// drawn, they freeze too.
		if(parentAlpha < 1f || paused)
		{return;}
		super.draw(batch, parentAlpha);
	}
}
