/*
 * Final intro step: fades in the label it was given over 0.4 and starts the tutorial's effect
 * sequence through playEffects.
 */
package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.gartevik.candyjuice.timer.Callback;

class ShowTilesListener implements Callback {
    final ConnectTutorialGroup panel;
    private final Label label;

    ShowTilesListener(ConnectTutorialGroup connectTutorialGroup, Label label) {
        panel = connectTutorialGroup;
        this.label = label;
    }

    @Override
    public void call() {
        label.addAction(Actions.fadeIn(0.4f));
        panel.playEffects();
    }
}
