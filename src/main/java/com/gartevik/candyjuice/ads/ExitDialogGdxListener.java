/*
 * Third (Rate) button of the exit dialog. It hands its work to the libGDX game thread through
 * postRunnable instead of acting on the UI thread.
 */
package com.gartevik.candyjuice.ads;

import android.view.View;

import com.badlogic.gdx.Gdx;

class ExitDialogGdxListener implements View.OnClickListener {
    final AdController controller;


    ExitDialogGdxListener(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        Gdx.app.postRunnable(new ExitDialogGdxRunnable(this));
    }
}
