/*
 * Runs at the end of LeaveDialog's hide animation and makes the dialog and its backdrop invisible.
 */
package com.gartevik.candyjuice.dialog;

class LeaveDialogHider implements Runnable {
    private final LeaveDialog dialog;

    LeaveDialogHider(LeaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.setVisible(false);
        dialog.background.setVisible(false);
    }
}
