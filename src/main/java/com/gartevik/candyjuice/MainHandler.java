/*
 * Maps the activity's message codes to UI actions: 2 shows the update dialog, 3 the upgrade
 * dialog, and 4 shows the exit dialog only when the ad controller's directoryExit flag is set.
 * Other codes are ignored.
 */
package com.gartevik.candyjuice;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {

	final CandyActivity activity;
	
	MainHandler(CandyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what){
		case 2 : // show update
			activity.runOnUiThread(new UpdatePromptRunnable(this));
			break;
		case 3 : // show upgrade
			activity.runOnUiThread(new UpgradePromptRunnable(this));
			break;
		case 4 : // refresh
			if(activity.adController.directoryExit){ 
				activity.adController.showExitDialog();
			}
			break;
		}
	}
}
