/*
 * Timer callback, one per earned star, created by WinDialog.animateStar. When fired, it plays the
 * star's sound and runs grow, then shrink, then a StarRevealTask on star image i.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.gartevik.candyjuice.timer.Callback;

class StarAnimationCallback implements Callback {
    final WinDialog dialog;
    private final Action grow;
    private final Action shrink;
    private final int i;
    private final String sound;

    StarAnimationCallback(WinDialog winDialog, Action grow, Action shrink, String sound, int i) {
        this.dialog = winDialog;
        this.grow = grow;
        this.shrink = shrink;
        this.sound = sound;
        this.i = i;
    }

    @Override
    public void call() {

        // Scale sequence
        SequenceAction sequenceAction = Actions.sequence(grow, shrink,
                Actions.run(new StarRevealTask(this, i)));
        dialog.game.gameData.sounds.play(sound, 0.132f);
        // The bound check skips the animation when starImages has fewer than i+1 entries, for
        // example after showDialog cleared it; the sound still plays either way.
        if(i < dialog.starImages.size())
            dialog.starImages.get(i).addAction(sequenceAction);

    }

}
