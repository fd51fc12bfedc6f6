/*
 * Menu button handler for the win dialog. It plays the click sound, asks the level screen to start
 * its level popup, then collapses the win dialog through hideDialog.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MenuButtonListener extends ClickListener {
    final WinDialog dialog;

    MenuButtonListener(WinDialog winDialog) {
        this.dialog = winDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.dialog.game.gameData.sounds.play("buttondown", 0.15f);
        this.dialog.game.startLevelPopup();
        this.dialog.hideDialog();
        super.clicked(event, x, y);
    }
}
