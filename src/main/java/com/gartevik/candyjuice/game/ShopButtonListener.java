/*
 * Opens the shop dialog from the main menu. It raises the dialog above the other root actors first
 * and clears its modified flag after showing it.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShopButtonListener extends ClickListener {
    final MenuScreen menuScreen;

    ShopButtonListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        this.menuScreen.gameData.sounds.play("buttondown", 0.15f);
        // Moving the dialog to the last index of the root makes it draw above all other actors.
        this.menuScreen.shopDialog.setZIndex(this.menuScreen.getRootChildren().size - 1);
        this.menuScreen.shopDialog.show();
        // modified is reset after show, so whatever show leaves in the flag is overwritten with
        // false.
        this.menuScreen.shopDialog.modified = false;
        super.clicked(event, x, y);
    }
}
