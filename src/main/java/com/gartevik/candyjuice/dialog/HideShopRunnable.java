/*
 * Runs at the end of the shop's backdrop fade-out. It hides the shop and its backdrop, and resumes
 * play when the shop was opened over a LevelScreen.
 */
package com.gartevik.candyjuice.dialog;

import com.gartevik.candyjuice.game.LevelScreen;

class HideShopRunnable implements Runnable
{
    final ShopDialog shop;

    HideShopRunnable(ShopDialog shop) {
        this.shop = shop;
    }

    @Override
    public void run() {
        shop.setVisible(false);
        shop.backdrop.setVisible(false);

        if (shop.screen instanceof LevelScreen) {
            ((LevelScreen) shop.screen).resumeGame();
        }
    }
}
