/*
 * Reload button handler for the win dialog. It plays the click sound, re-enables touch on the
 * board and HUD groups, resumes any countdown timer, reloads the level and hides the dialog.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ReloadButtonListener extends ClickListener {
    final WinDialog dialog;

    ReloadButtonListener(WinDialog winDialog) {
        this.dialog = winDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.dialog.game.gameData.sounds.play("buttondown", 0.15f);
        this.dialog.game.boardGroup.setTouchable(Touchable.enabled);
        this.dialog.game.hudGroup.setTouchable(Touchable.enabled);

        // The countdown timer can be null, so it is resumed only when one exists.
        if(this.dialog.game.countdownTimer != null)
            this.dialog.game.countdownTimer.resume();

        this.dialog.game.reloadLevel();

        this.dialog.hideDialog();

        super.clicked(event, x, y);
    }
}
