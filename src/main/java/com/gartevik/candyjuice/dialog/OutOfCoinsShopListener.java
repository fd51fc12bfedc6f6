/*
 * Open shop handler: closes this popup, plays the button sound, opens the stage's shop dialog and
 * sets flags on it.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OutOfCoinsShopListener extends ClickListener {
    private final OutOfCoinsDialog dialog;

    OutOfCoinsShopListener(OutOfCoinsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
      dialog.hide();
      dialog.screen.gameData.sounds.play("buttondown",.15f);
      // Both flags are set after shopDialog.show() has already been called.
      dialog.screen.shopDialog.show();
      // dismissed needs a non-null state and either episode 0 below level 5 or episode 4, 7 or 8;
      // episode 0 level 3 sets it, level 5 does not.
      if( (dialog.state !=null && ((dialog.state.episode ==0 && dialog.state.level < 5) ||
              dialog.state.episode ==4 || dialog.state.episode ==7 || dialog.state.episode ==8) ) ) {
          dialog.screen.shopDialog.dismissed = true;
      }
      // Set on every click, even with a null state.
      dialog.screen.shopDialog.modified = true;

      super.clicked(event, x, y);
    }
}
