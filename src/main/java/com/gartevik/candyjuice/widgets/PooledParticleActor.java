package com.gartevik.candyjuice.widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.gartevik.candyjuice.game.GameStage;
import com.gartevik.candyjuice.timer.TickListener;
import com.gartevik.candyjuice.timer.Ticker;

import java.util.ArrayList;

/**
 * Holds pooled particle effects at its own position and hands them back to the pool on release.
 */
public class PooledParticleActor extends Actor {

	private ArrayList<PooledEffect> effects;
	private float elapsed = 0;
	public float speedScale = 1f;
	private boolean stopped = false;
	private float lastTime = 0;
	public boolean continuous = true;

	/**
	 * Fires when the timer ends, stopping and releasing this actor.
	 */
	private TickListener completionListener = new ParticleCompletionHandler(
			this);
	private Ticker timer = null;
	public GameStage context;
	private String[] effectNames;

	public PooledParticleActor(GameStage context, String... effectName) {
		this.context = context;
		setVisible(true);
		this.effectNames = effectName;
		// Effects are obtained with emission off, so nothing emits until start().
		loadEffects(effectName);
	}

	public void setPosition(float x, float y) {
		setX(x);
		setY(y);
		if (effects != null)
			for (int i = 0; i < effects.size(); i++) {
				effects.get(i).setPosition(getX(), getY());
			}
	}

	public void startTimer(float time) {
		if (timer != null) {
			timer.reset();
			timer.pause();
		}
		timer = new Ticker(time, false, false, completionListener);
	}

	/**
	 * After release() effects are null, so this only marks the actor stopped and draw skips it.
	 */
	public void start() {
		if (effects != null) {
			stopped = false;
			for (int i = 0; i < effects.size(); i++) {
				effects.get(i).start();
				for (int j = 0; j < effects.get(i).getEmitters().size; j++) {
					effects.get(i).getEmitters().get(j)
							.setContinuous(continuous);
				}
			}
			// Only non-continuous effects restart the timer; continuous ones run until
			// stopEmitting() or release().
			if (!continuous) {
				if (timer != null) {
					timer.reset();
					timer.resume();
				}
			}
		} else {
			stopped = true;
		}
	}

	/**
	 * allowCompletion lets live particles finish instead of vanishing.
	 */
	public void stopEmitting() {
		if (effects != null) {
			for (int i = 0; i < effects.size(); i++) {

				for (int j = 0; j < effects.get(i).getEmitters().size; j++) {
					effects.get(i).getEmitters().get(j).setContinuous(false);
					effects.get(i).getEmitters().get(j).allowCompletion();
				}
			}
		}

	}

	@Override
	public void act(float delta) {
		// Public speedScale is overwritten to 1 every frame, so setting it from outside has no
		// effect.
		speedScale = 1f;
		if (timer != null)
			timer.update(speedScale * delta);
		// Holds only this frame's delta, not a running total; draw passes it on to advance the
		// effects.
		elapsed = speedScale * delta;
		if (effects != null) {
			for (int i = 0; i < effects.size(); i++) {
				effects.get(i).setPosition(getX(), getY());
			}
		}
	}

	public void setRotation(float degrees) {
		super.setRotation(degrees);
		if (effects != null) {
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Effects advance only while drawn, so an undrawn actor freezes its particles.
		if (!stopped)
			for (int i = 0; i < effects.size(); i++) {
				effects.get(i).draw(batch, elapsed);
			}
	};

	private void loadEffects(String[] effectName) {
		effects = new ArrayList<PooledEffect>();
		for (int i = 0; i < effectName.length; i++) {
			PooledEffect effect = context.getGameData().resources.obtainEffect
					(effectName[i]);
			effects.add(effect);
		}

		stopEmitting();
	}

	/**
	 * Returns every effect to the pool and detaches; start() afterwards only marks it stopped.
	 */
	public void release() {
		if (effects != null)
			for (int i = 0; i < effects.size(); i++) {
				context.gameData.resources.releaseEffect
						(effects.get(i));
			}
		effects = null;
		timer=null;
		remove();
	}
}
