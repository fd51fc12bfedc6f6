/*
 * Tutorial step that adds a wiggling "Got it!" button below the screen centre, fades it in, and
 * attaches a DismissListener built from this step.
 */
package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.widgets.LabeledWiggleButton;
import com.gartevik.candyjuice.timer.Callback;

class GotItPopupAction implements Callback {
    final ConnectTutorialGroup tutorial;

    GotItPopupAction(ConnectTutorialGroup tutorial) {
        this.tutorial = tutorial;
    }

    @Override
    public void call() {
        LabeledWiggleButton b = new LabeledWiggleButton(tutorial.screen.resources.getRegion("closeBigBtn"), tutorial.screen.resources.getRegion("closeBigBtnPressed"), tutorial.screen.fonts);
        // The font scale is set before setText so the label is laid out at the reduced size.
        b.labelStyle.font.getData().setScale(0.7f* GameConfig.scale);
        b.setText("Got it!");
        b.setPressOffset(2f* GameConfig.scale);
        b.setX(tutorial.screen.getWidth() / 2 - b.getWidth() / 2);
        // Centred horizontally, with its bottom 250*fitScale below the screen's middle.
        b.setY(tutorial.screen.getHeight() / 2 - 250 * GameConfig.fitScale);
        tutorial.addActor(b);
        b.startWiggle(2);
        // Alpha is cleared first because fadeIn animates from the current alpha up to 1; without
        // this the button would appear at once.
        b.getColor().a = 0;
        b.addAction(Actions.fadeIn(0.3f));

        b.addListener(new DismissListener(this));
    }
}
