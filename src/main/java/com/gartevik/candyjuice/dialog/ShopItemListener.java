/*
 * Handles a click on one shop entry and takes exactly one branch. An owned item opens its
 * episode's level list, a consumable starts a purchase and rebuilds the shop, and a locked
 * non-consumable under 15 stars shows a hint. Anything else starts a purchase.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.screens.EpisodeSelectScreen;
import com.gartevik.candyjuice.effects.ShopItem;

class ShopItemListener extends ClickListener
{
    final ShopDialog shop;
    private final ShopItem item;
    /**
     * Position in the shop's shopItems list, used to look up the sku to buy.
     */
    private final int index;

    ShopItemListener(ShopDialog shop, ShopItem item, int index)
    {
        this.shop = shop;
        this.item = item;
        this.index = index;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        shop.screen.gameData.sounds.play("buttondown",0.15f);
        shop.screen.gameData.music.restoreVolume();

        if(item.owned)
        {
            shop.screen.gameData.sounds.play("buttondown",0.15f);
            // Builds a new episode screen for the item's product and makes it the active screen.
            EpisodeSelectScreen episodeSelectScreen = new EpisodeSelectScreen(shop.screen.game);
            episodeSelectScreen.showLevels(item.productId, false);
            shop.screen.game.setScreen(episodeSelectScreen);
        }

        else if(item.consumable)
        {
            shop.screen.game.engine.buy(shop.shopItems.get(index).sku);
            shop.screen.game.trackEventWithParams("Productivity", "buyCoinAction", "buyDialogButton");
            // refresh runs as soon as buy returns, so it shows whatever the data holds at that
            // moment.
            shop.refresh();
        }
        else if(!item.consumable && shop.screen.gameData.totalStars < 15 && !item.comingSoon)
        {
            // Example: a non-consumable item that is not coming soon, with 12 total stars, lands
            // here; with 15 or more stars, or for a coming-soon item, the click falls through to
            // the purchase branch.
            shop.screen.gameData.sounds.play("buttondown",0.15f);
            // Re-added so the message dialog draws above the shop.
            shop.screen.addActor(shop.screen.messageDialog);
            shop.screen.messageDialog.setMessage("Collect 15 stars to unlock this option");
            shop.screen.messageDialog.hide();
        }
        else
        {
            shop.screen.gameData.sounds.play("buttondown",0.15f);
            // Reached by non-consumables with at least 15 stars and by any coming-soon item.
            shop.screen.game.engine.buy(shop.shopItems.get(index).sku);
            shop.screen.game.trackEventWithParams("Productivity", "buyEpisodeAction", "buyDialogButton");
        }
        super.clicked(event, x, y);
    }
}
