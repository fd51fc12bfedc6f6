package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.widgets.ParticleEffectGroup;
import com.gartevik.candyjuice.timer.Callback;

/**
 * Timer callback that fades in the top tile and starts an energy particle effect centred on
 * tiles[0], at 0.8 of the global scale.
 */
class EnergyEffectAction implements Callback {
    final ConnectTutorialGroup f;

    EnergyEffectAction(ConnectTutorialGroup f) {
        this.f=f;
    }

    @Override
    public void call() {
        f.topTile.addAction(Actions.fadeIn(0.5f));
        ParticleEffectGroup energyEffect = new ParticleEffectGroup("energy2Syrop",f.screen);
        energyEffect.setX(f.tiles[0].getX() + f.tiles[0].getWidth() / 2);
        energyEffect.setY(f.tiles[0].getY() + f.tiles[0].getHeight() / 2);
        energyEffect.setScale(0.8f*GameConfig.scale);
        energyEffect.start();
        f.effectGroup.addActor(energyEffect);

    }
}
