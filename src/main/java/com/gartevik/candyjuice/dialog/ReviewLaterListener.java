/*
 * Handles "Maybe Later": it plays a click, starts the close animation and logs an analytics event.
 * When the dialog belongs to a level screen, it also shows that screen's win dialog at pageIndex
 * with a swipe sound. Unlike the confirm path, it leaves the stored review count and the store
 * page alone.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ReviewLaterListener extends ClickListener {
	final ReviewDialog dialog;

	ReviewLaterListener(ReviewDialog reviewDialog) {
		dialog = reviewDialog;
	}

	@Override
	public void clicked (InputEvent event, float x, float y) {
		dialog.context.gameData.sounds.play("buttondown", 0.15f);
		// hide() only starts the 0.2 s animation, so the win dialog below appears while the review
		// dialog is still shrinking.
		dialog.hide();
		dialog.context.game.trackEventWithParams("Productivity", "reviewMaybeLaterAction", "reviewDlgLaterBtn");
		if(dialog.gameScreen!=null){
			dialog.gameScreen.winDialog.showDialog(dialog.pageIndex);
			dialog.gameScreen.addActor(dialog.gameScreen.winDialog);
			dialog.gameScreen.gameData.sounds.play("swipescreen", 0.3f);
		}
		super.clicked(event, x, y);
	}
}
