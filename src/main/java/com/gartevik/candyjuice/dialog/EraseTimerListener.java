/*
 * Runs when the erase hold timer fires: it arms the erase by setting eraseReady and starts hiding
 * the dialog; the reset itself waits for the release.
 */
package com.gartevik.candyjuice.dialog;

import com.gartevik.candyjuice.timer.TickListener;
import com.gartevik.candyjuice.timer.Ticker;

class EraseTimerListener implements TickListener {
    final EraseProgressDialog dialog;

    EraseTimerListener(EraseProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTick(Ticker ticker) {
        dialog.eraseReady = true;
        dialog.hide();
    }
}
