/*
 * Attached to a settings dialog button, this listener absorbs the click: no sound, no tracked
 * event and no saved setting follow from it.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Its clicked does nothing and does not call the superclass; owner is only stored.
 */
class SettingsTwitterListener extends ClickListener
{
    final SettingsDialog owner;

    SettingsTwitterListener(SettingsDialog settingsDialog)
    {
        this.owner = settingsDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
    }
}
