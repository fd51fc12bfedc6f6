/*
 * Callback with no arguments that MessageDialog's OK click invokes after starting its hide.
 */
package com.gartevik.candyjuice.dialog;

public interface DismissListener {
    void onDismiss();
}
