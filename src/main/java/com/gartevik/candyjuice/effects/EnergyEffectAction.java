/*
 * Tutorial step that fades in the top tile and starts an energy particle effect over the centre of
 * tiles[0], inside effectGroup.
 */
package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.widgets.ParticleEffectGroup;
import com.gartevik.candyjuice.timer.Callback;

class EnergyEffectAction implements Callback {
    final ConnectTutorialGroup tutorial;

    EnergyEffectAction(ConnectTutorialGroup tutorial) {
        this.tutorial=tutorial;
    }

    @Override
    public void call() {
        tutorial.topTile.addAction(Actions.fadeIn(0.5f));
        ParticleEffectGroup energyEffect = new ParticleEffectGroup("energy2Syrop",tutorial.screen);
        // The effect's position is the tile's centre: its x and y plus half its width and height.
        energyEffect.setX(tutorial.tiles[0].getX() + tutorial.tiles[0].getWidth() / 2);
        energyEffect.setY(tutorial.tiles[0].getY() + tutorial.tiles[0].getHeight() / 2);
        // Scaled with the screen, so the particles keep their size relative to the tiles.
        energyEffect.setScale(0.8f*GameConfig.scale);
        energyEffect.start();
        tutorial.effectGroup.addActor(energyEffect);

    }
}
