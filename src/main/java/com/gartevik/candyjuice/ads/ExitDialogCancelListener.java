/*
 * Cancel button of the exit dialog: it only closes the dialog, and the game keeps running.
 */
package com.gartevik.candyjuice.ads;

import android.view.View;

class ExitDialogCancelListener implements View.OnClickListener {
    final AdController controller;


    ExitDialogCancelListener(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.exitDialog.dismiss();
    }
}
