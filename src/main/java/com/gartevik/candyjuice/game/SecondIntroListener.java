/*
 * Runs when the second intro tap animation ends: it fades introFinger out over 0.4 seconds and
 * schedules the small finger pulse through a timer of 1.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.gartevik.candyjuice.timer.Timer;
import com.gartevik.candyjuice.timer.TimerManager;
import com.gartevik.candyjuice.widgets.AnimationListener;
import com.gartevik.candyjuice.widgets.FrameAnimation;

class SecondIntroListener implements AnimationListener {
    final SecondIntroRunnable runnable;

    SecondIntroListener(SecondIntroRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(FrameAnimation frameAnimation) {
        // Unlike RotateIntroListener, the wait uses a TimerManager timer instead of a scene2d
        // action, and introCon is left untouched.
        TimerManager.addTimer(new Timer(1f, false, new PulseFingerSmallCallback(this)));
        AlphaAction fadeout = Actions.fadeOut(0.4f);
        runnable.screen.introFinger.addAction(fadeout);
    }
}
