/*
 * Closes the shop when its close button is clicked. It plays the click sound, restores the music
 * volume and starts the shop's animated hide before passing the click to the base listener.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseShopListener extends ClickListener
{
    final ShopDialog shop;

    CloseShopListener(ShopDialog shop){ this.shop = shop; }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {

        shop.screen.gameData.sounds.play("buttondown",0.15f);
        shop.screen.gameData.music.restoreVolume();
        shop.hide();
        super.clicked(event, x, y);
    }
}
