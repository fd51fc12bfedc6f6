/*
 * Plays the droplet frame animation again whenever its ticker calls DropletTimerListener, and
 * DropletResetListener rewinds it to frame 0 when a run ends.
 */
package com.gartevik.candyjuice.effects;

import com.gartevik.candyjuice.widgets.FrameAnimation;
import com.gartevik.candyjuice.game.GameStage;
import com.gartevik.candyjuice.timer.Ticker;

public class DropletActor extends FrameAnimation
{

    private Ticker dropletTimer;

    public DropletActor(GameStage game)
    {
        super(game.resources.animAtlases.get("droplet"));
        DropletTimerListener dropletTimerListener = new DropletTimerListener(this);
        dropletTimer =new Ticker(3,true,true,dropletTimerListener);
        DropletResetListener dropletResetListener = new DropletResetListener(this);
        setListener(dropletResetListener);


    }


    @Override
    public void act(float delta) {
        // The ticker advances only through act, so it pauses whenever the actor is not acting.
        dropletTimer.update(delta);
        super.act(delta);
    }
}
