/*
 * Click listener on the menu that plays a button sound, moves the settings panel to the top of the
 * root's children and shows it.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SettingsButtonListener extends ClickListener {
    final MenuScreen menuScreen;

    SettingsButtonListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    /**
     * Opens the settings dialog above the menu's buttons.
     */
    public void clicked(InputEvent event, float x, float y) {
        this.menuScreen.gameData.sounds.play("buttondown", 0.15f);
        // An index of size - 1 makes the panel the last root child, so it draws over every other
        // root actor.
        this.menuScreen.settingsPanel.setZIndex(this.menuScreen.getRootChildren().size - 1);
        this.menuScreen.settingsPanel.show();
    }
}
