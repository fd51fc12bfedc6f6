/*
 * Tick listener that adds one to the level screen's elapsed tick count on every tick and rewrites
 * the timer label.
 */
package com.gartevik.candyjuice.game;

import com.gartevik.candyjuice.timer.Ticker;
import com.gartevik.candyjuice.timer.TickListener;

class ElapsedTimeTickListener implements TickListener {
    final LevelScreen screen;

    ElapsedTimeTickListener(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onTick(Ticker ticker) {
        screen.elapsedTicks++;
        // updateTimerText runs first so minutesText and secondsText hold the new count before they
        // are joined with " : " into the label.
        screen.updateTimerText();
        screen.timerLabel.setText(screen.minutesText + " : " + screen.secondsText);
    }
}
