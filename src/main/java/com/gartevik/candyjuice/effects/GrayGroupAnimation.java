/*
 * Tutorial step that makes a gray tile fall into the slot of tiles[2] and squash, and fades the
 * given image down. It stores the new group in tutorial.tileGroup, where BounceGroupAction later
 * removes and replaces it.
 */
package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.timer.Callback;

/**
 * Replaces tutorial.tileGroup with a gray tile that drops 400*heightScale onto tiles[2] and
 * squashes. It also dims targetImage to 0.2 alpha over 0.4s.
 */
class GrayGroupAnimation implements Callback {
    final ConnectTutorialGroup tutorial;
    private final Image targetImage;

    GrayGroupAnimation(ConnectTutorialGroup tutorial, Image targetImage) {
        this.tutorial = tutorial;
        this.targetImage = targetImage;
    }

    @Override
    public void call() {
        tutorial.tileGroup=new Group();
        Image im=(new Image(tutorial.screen.resources.getRegion("col2gray")));
        tutorial.tileGroup.addActor(im);
        // Starts invisible. The separate scaleTo below grows it to 0.8 in 0.2s, running alongside
        // the drop sequence while the group falls.
        tutorial.tileGroup.setScale(0);
        im.setX(-im.getWidth()/2);
        // The image's bottom edge sits on the group origin, so scaling squashes the tile downward
        // onto its base.
        im.setY(0);

        tutorial.tileGroup.setX(tutorial.tiles[2].getX() + tutorial.tiles[2].getWidth() / 2);
        // The tile starts 400*heightScale above the slot centre.
        tutorial.tileGroup.setY(tutorial.tiles[2].getY() + tutorial.tiles[2].getHeight() / 2 + 400* GameConfig.heightScale);
        tutorial.effectGroup.addActor(tutorial.tileGroup);
        // Two separate actions on one actor run at the same time, so this growth overlaps the
        // first 0.2s of the 0.5s drop.
        tutorial.tileGroup.addAction(Actions.scaleTo(0.8f,0.8f,0.2f));
        // drop the tile onto its slot, then squash and restore
        tutorial.tileGroup.addAction(Actions.sequence(
                Actions.moveTo(
                        tutorial.tiles[2].getX() + tutorial.tiles[2].getWidth() / 2,
                        tutorial.tiles[2].getY() + tutorial.tiles[2].getHeight() / 2 - im.getHeight()/2*0.8f,
                        0.5f
                        , Interpolation.exp10In

                ),
                Actions.scaleTo(0.8f,0.6f,0.1f),
                Actions.scaleTo(0.8f,0.8f,0.1f)));
        // Runs alongside the drop, taking the target to 0.2 alpha over 0.4s, before the tile
        // lands.
        targetImage.addAction(Actions.alpha(0.2f, 0.4f));
    }
}
