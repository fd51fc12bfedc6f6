/*
 * Rolls a number from 1 to 100 on the UI thread. At or below primeAdPercentage it shows or loads
 * an interstitial, and otherwise it calls onInterstitialFailed. For example, a value of 50 gives
 * an even chance.
 */
package com.gartevik.candyjuice.ads;

import com.badlogic.gdx.math.MathUtils;

class InterstitialChanceRunnable implements Runnable {
    final AdController controller;


    InterstitialChanceRunnable(AdController controller) {
        this.controller = controller;

    }

    @Override
    public void run() {
        int chance = MathUtils.random(1, 100);


        if (chance <= controller.primeAdPercentage) {
            controller.showOrLoadInterstitial();
        } else {

            controller.onInterstitialFailed();
        }


    }
}
