package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Hides this dialog and opens the shop (the side HUD), then calls screen.pauseGame().
 */
class SettingsCloseListener extends ClickListener {
    final PauseDialog o;

    SettingsCloseListener(PauseDialog o) {
        this.o = o;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        o.hide();
        o.game.gameData.sounds.play("buttondown", 0.15f);
        o.game.sideHud.show();
        o.screen.pauseGame();
        super.clicked(event, x, y);
    }
}
