/*
 * Runnable run at the end of a collector's pulse; it spawns a one-shot star particle effect at the
 * tile's position in the board's effect layer.
 */
package com.gartevik.candyjuice.logic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.widgets.ParticleEffectGroup;

class StarBurstTask implements Runnable {
	final CollectorPulse owner;
	private final int index;
	private final Actor target;

	StarBurstTask(CollectorPulse owner, int auxCol, Actor finalTile) {
		this.owner = owner;
		this.index = auxCol;
		this.target = finalTile;
	}

	@Override
	public void run() {

		// Only collectors numbered 1 to 3 play the sound; later ones burst silently.
		if (index < 4)
			owner.board.game.gameData.sounds.play("candyraise", 0.2f);

		ParticleEffectGroup ps = new ParticleEffectGroup("stars", owner.board.game);

		ps.setX(target.getX());
		ps.setY(target.getY());
		ps.setContinuous(false);
		ps.startTimer(1f);
		ps.setScale(GameConfig.scale * 1f);

		ps.start();
		owner.board.effectLayer.addActor(ps);
	}
}
