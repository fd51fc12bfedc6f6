/*
 * Drops an energy beam image from high above the first tutorial tile onto it, with a squash on
 * landing, inside the tutorial's effectGroup.
 */
package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.timer.Callback;

class EnergyBeamListener implements Callback {
    final ConnectTutorialGroup panel;

    EnergyBeamListener(ConnectTutorialGroup connectTutorialGroup) {
        panel = connectTutorialGroup;
    }

    @Override
    public void call() {

        Group energyGroup = new Group();
        Image energyBeam=new Image(panel.screen.resources.getRegion("energy2"));
        energyGroup.addActor(energyBeam);
        energyGroup.setScale(0);
        // The half-width offset puts the group's local origin at the beam's bottom center, and
        // since a group's origin defaults to 0,0, every scale pivots there.
        energyBeam.setX(-energyBeam.getWidth()/2);
        energyBeam.setY(0);
        energyGroup.setX(panel.tiles[0].getX()+panel.tiles[0].getWidth()/2);
        energyGroup.setY(panel.tiles[0].getY()+panel.tiles[0].getHeight()/2+400*GameConfig.heightScale);
        panel.effectGroup.addActor(energyGroup);

        // This grow runs beside the sequence below, so the beam swells during the first 0.2 of its
        // 0.5 fall from 400 heightScale above the tile center.
        energyGroup.addAction(Actions.scaleTo(0.8f,0.8f,0.2f));


        // The landing y lowers the bottom by half the 0.8-scaled height, so the beam ends centered
        // on tile 0; exp10In keeps the fall slow at first and fast at impact.
        energyGroup.addAction(Actions.sequence(
                        Actions.moveTo(                                         //Drop onto the first tile
                                panel.tiles[0].getX()+panel.tiles[0].getWidth()/2,
                                panel.tiles[0].getY()+panel.tiles[0].getHeight()/2-energyBeam.getHeight()/2*0.8f,0.5f,Interpolation.exp10In),
                        Actions.scaleTo(0.8f,0.6f,0.1f),                                        //Squash
                        Actions.scaleTo(0.8f,0.8f,0.1f))                                        //Back to full size
        );





    }
}
