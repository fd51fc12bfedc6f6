package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.gartevik.candyjuice.timer.Callback;

/**
 * Swaps the gray tile for a coloured one at the centre of tiles[2]. f.tileGroup must already be
 * set, as GrayGroupAnimation does.
 */
class BounceGroupAction implements Callback {
    final ConnectTutorialGroup f;

    BounceGroupAction(ConnectTutorialGroup f){
        this.f=f;
    }

    @Override
    public void call() {
        f.sideTile.addAction(Actions.fadeIn(0.3f));
        f.tileGroup.remove();
        f.tileGroup=new Group();
        Image im=(new Image(f.screen.resources.getRegion("col2")));
        f.tileGroup.addActor(im);
        f.tileGroup.setScale(0.2f);
        im.setX(-im.getWidth()/2);
        // Centred on both axes, so the bounce grows from the middle.
        im.setY(-im.getHeight()/2);

        f.tileGroup.setX(f.tiles[2].getX() + f.tiles[2].getWidth() / 2);
        f.tileGroup.setY(f.tiles[2].getY() + f.tiles[2].getHeight() / 2);
        f.effectGroup.addActor(f.tileGroup);
        f.tileGroup.setScale(0.4f);
        ScaleToAction s1=Actions.scaleTo(1.1f,1.2f,0.2f);
        ScaleToAction s2=Actions.scaleTo(0.8f,0.8f,0.2f);
        // Bounces from 0.4 to 1.1x1.2, then settles at 0.8, taking 0.4s in total.
        f.tileGroup.addAction(Actions.sequence(s1,s2));
    }
}
