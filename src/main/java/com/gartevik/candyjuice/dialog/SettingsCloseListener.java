/*
 * Handles a click on the settings dialog's close button: it plays the button sound and then runs
 * the dialog's hide.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

	class SettingsCloseListener extends ClickListener{
		final SettingsDialog dialog;

		SettingsCloseListener(SettingsDialog buildGroup) {
			dialog = buildGroup;
		}

		@Override
		public void clicked (InputEvent event, float x, float y) {
			dialog.context.gameData.sounds.play("buttondown", 0.15f);
			dialog.hide();
			super.clicked(event, x, y);
		}
	}
