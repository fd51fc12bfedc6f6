/*
 * Last step of the settings dialog's close animation: it hides the dialog and its backdrop, and
 * resumes play when the dialog's context is a level screen. The dialog stays attached to its
 * parent.
 */
package com.gartevik.candyjuice.dialog;

import com.gartevik.candyjuice.game.LevelScreen;

class HideSettingsTask implements Runnable {
	final SettingsDialog dialog;
	
	HideSettingsTask(SettingsDialog settingsDialog) {
		dialog = settingsDialog;
	}

	@Override
	public void run() {
		dialog.setVisible(false);
		dialog.background.setVisible(false);
		if(dialog.context instanceof LevelScreen){
			((LevelScreen)dialog.context).resumeGame();
		}
	}
}
