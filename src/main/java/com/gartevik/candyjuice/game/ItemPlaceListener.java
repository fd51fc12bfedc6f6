/*
 * Palette click handler for the level editor that puts the tapped item's core onto the board tile
 * of the currently selected piece.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.widgets.TouchableImage;

class ItemPlaceListener extends ClickListener {
    private final TouchableImage view;
    final LevelEditorStage levelEditorStage;

    ItemPlaceListener(LevelEditorStage levelEditorStage, TouchableImage view) {
        this.levelEditorStage = levelEditorStage;
        this.view = view;
    }

    public void clicked(InputEvent event, float x, float y) {
        // With no piece selected nothing happens; view.index holds the core_id set in
        // buildItemPalette and is used as the itemCores key.
        if (this.levelEditorStage.selectedItem != null) {
            this.levelEditorStage.placeItem(this.levelEditorStage.gameData.itemCores.get(Integer.valueOf(this.view.index)), this.levelEditorStage.selectedItem.tileX, this.levelEditorStage.selectedItem.tileY);
        }
    }
}
