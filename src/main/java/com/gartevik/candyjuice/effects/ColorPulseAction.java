/*
 * Tutorial step that tints the centre glow with palette entry 1 and slowly shrinks it to 0.8 scale
 * over two seconds.
 */
package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.gartevik.candyjuice.logic.ColorPalette;
import com.gartevik.candyjuice.timer.Callback;

class ColorPulseAction implements Callback {
    final ConnectTutorialGroup tutorial;

    ColorPulseAction(ConnectTutorialGroup tutorial) {
        this.tutorial = tutorial;
    }

    @Override
    public void call() {
        // Copies the four channels, so the glow takes that colour's alpha as well.
        tutorial.centerGlow.setColor(ColorPalette.colors[1].r, ColorPalette.colors[1].g, ColorPalette.colors[1].b, ColorPalette.colors[1].a);
        tutorial.centerGlow.addAction(Actions.scaleTo(0.8f, 0.8f, 2f));

    }
}
