/*
 * Fades in the label it was given over 0.4 when its timer calls back; playIntro passes it the
 * "Connect all Candies" title on its first timer.
 */
package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.gartevik.candyjuice.timer.Callback;

class TitleFadeListener implements Callback {
    final ConnectTutorialGroup panel;
    private final Label label;

    TitleFadeListener(ConnectTutorialGroup connectTutorialGroup, Label label) {
        panel = connectTutorialGroup;
        this.label = label;
    }

    @Override
    public void call() {
        label.addAction(Actions.fadeIn(0.4f));
    }
}
