/*
 * Each tick replays the droplet: playAtFps(28, false) starts the animation, then reset is called
 * on it.
 */
package com.gartevik.candyjuice.effects;

import com.gartevik.candyjuice.timer.Ticker;
import com.gartevik.candyjuice.timer.TickListener;

class DropletTimerListener implements TickListener {
    final DropletActor droplet;

    DropletTimerListener(DropletActor dropletActor) {
        this.droplet = dropletActor;
    }

    @Override
    public void onTick(Ticker timer) {
        droplet.playAtFps(28, false);
        droplet.reset();
    }
}
