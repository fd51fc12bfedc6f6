/*
 * Click handler for the buy dialog's button. It plays the button sound at 0.15 volume, asks the
 * game engine to buy with the dialog's message, runs the base ClickListener handling, then tracks
 * a buy event.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BuyButtonListener extends ClickListener {
    final BuyDialog dialog;

    BuyButtonListener(BuyDialog buyDialog) {
        this.dialog = buyDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.dialog.screen.gameData.sounds.play("buttondown", 0.15f);

        this.dialog.screen.game.engine.buy(this.dialog.message);

        super.clicked(event, x, y);

        // Track event
        this.dialog.screen.game.trackEventWithParams("Productivity", "buyEpisodeAction", "buyDialogButton");
    }
}
