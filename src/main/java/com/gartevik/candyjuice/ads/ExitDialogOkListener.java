/*
 * Exit button of the exit dialog: it dismisses the dialog first, then asks the activity to end the
 * game.
 */
package com.gartevik.candyjuice.ads;

import android.view.View;

class ExitDialogOkListener implements View.OnClickListener {
    final AdController controller;


    ExitDialogOkListener(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.exitDialog.dismiss();
        controller.activity.exitGame();
    }
}
