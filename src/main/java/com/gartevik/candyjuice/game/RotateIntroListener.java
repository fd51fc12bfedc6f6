/*
 * Runs when the first intro tap animation ends: introCon turns back to 0 degrees over 0.5 seconds
 * while fading out over 0.7, introFinger fades over 0.4, and the tutorial finger pulse starts 2
 * seconds later.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.gartevik.candyjuice.widgets.AnimationListener;
import com.gartevik.candyjuice.widgets.FrameAnimation;

class RotateIntroListener implements AnimationListener {
    final IntroTapRunnable runnable;

    RotateIntroListener(IntroTapRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(FrameAnimation frameAnimation) {
        RotateToAction rot = Actions.rotateTo(0, 0.5f);
        AlphaAction alp = Actions.fadeOut(0.7f);
        // moveBy(0, 0, 2) moves nothing; it only spends 2 seconds before PulseFingerRunnable runs.
        SequenceAction seq = Actions.sequence(Actions.moveBy(0, 0, 2), Actions.run(new PulseFingerRunnable(this)));
        // The three actions are added separately rather than in a sequence, so they all run on
        // introCon at the same time.
        runnable.screen.introCon.addAction(rot);
        runnable.screen.introCon.addAction(alp);
        runnable.screen.introCon.addAction(seq);
        AlphaAction fadeout = Actions.fadeOut(0.4f);
        runnable.screen.introFinger.addAction(fadeout);
    }
}
