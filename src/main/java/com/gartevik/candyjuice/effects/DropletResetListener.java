/*
 * Rewinds the droplet to its first frame when an animation run ends, acting on the droplet it was
 * built with rather than on the argument.
 */
package com.gartevik.candyjuice.effects;

import com.gartevik.candyjuice.widgets.AnimationListener;
import com.gartevik.candyjuice.widgets.FrameAnimation;

class DropletResetListener implements AnimationListener {
    final DropletActor droplet;

    DropletResetListener(DropletActor dropletActor) {
        this.droplet = dropletActor;
    }

    @Override
    public void onAnimationEnd(FrameAnimation dropletActor) {
        droplet.currentFrame = 0;
    }
}
