/*
 * Handles the settings dialog's erase button by playing the click sound, restoring the music
 * volume and showing the reset panel over the still-open settings dialog.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the reset panel from the settings dialog.
 */
class EraseButtonListener extends ClickListener
{
    final SettingsDialog owner;

    EraseButtonListener(SettingsDialog settingsDialog)
    {
        this.owner = settingsDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        // Sounds and music are reached through the owner's context, so the dialog needs a context
        // before any click.
        owner.context.gameData.sounds.play("buttondown",0.15f);
        owner.context.gameData.music.restoreVolume();
        // Only shows the reset panel; the settings dialog itself is not hidden here.
        owner.resetPanel.show();
        super.clicked(event, x, y);
    }
}
