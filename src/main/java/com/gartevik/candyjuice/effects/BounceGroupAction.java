/*
 * Tutorial step that fades in the side tile and replaces the gray tile group with a fresh coloured
 * tile at the centre of tiles[2]. The new tile then grows and settles.
 */
package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.gartevik.candyjuice.timer.Callback;

/**
 * Swaps the gray tile for a coloured one at the centre of tiles[2]. tutorial.tileGroup must
 * already be set, as GrayGroupAnimation does.
 */
class BounceGroupAction implements Callback {
    final ConnectTutorialGroup tutorial;

    BounceGroupAction(ConnectTutorialGroup tutorial){
        this.tutorial=tutorial;
    }

    @Override
    public void call() {
        tutorial.sideTile.addAction(Actions.fadeIn(0.3f));
        // Detaches the gray group from its parent before the field is reassigned; otherwise the
        // gray tile would stay on screen behind the new one.
        tutorial.tileGroup.remove();
        tutorial.tileGroup=new Group();
        Image im=(new Image(tutorial.screen.resources.getRegion("col2")));
        tutorial.tileGroup.addActor(im);
        tutorial.tileGroup.setScale(0.2f);
        // Centres the image on the group's origin, so the scale actions grow it around the tile
        // centre.
        im.setX(-im.getWidth()/2);
        im.setY(-im.getHeight()/2);

        tutorial.tileGroup.setX(tutorial.tiles[2].getX() + tutorial.tiles[2].getWidth() / 2);
        tutorial.tileGroup.setY(tutorial.tiles[2].getY() + tutorial.tiles[2].getHeight() / 2);
        tutorial.effectGroup.addActor(tutorial.tileGroup);
        tutorial.tileGroup.setScale(0.4f);
        // Over 0.4s in total it overshoots to 1.1 by 1.2, then settles at 0.8, the same size the
        // gray tile ended at.
        ScaleToAction grow=Actions.scaleTo(1.1f,1.2f,0.2f);
        ScaleToAction settle=Actions.scaleTo(0.8f,0.8f,0.2f);
        tutorial.tileGroup.addAction(Actions.sequence(grow,settle));
    }
}
