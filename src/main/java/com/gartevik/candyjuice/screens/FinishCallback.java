/*
 * Single-method callback that SplashScreen runs once its asset loading finishes.
 */
package com.gartevik.candyjuice.screens;

public interface FinishCallback {
    void onFinish();
}
