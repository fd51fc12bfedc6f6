/*
 * Handles the "Sure!" button: it plays a click, logs an analytics event and opens the store page,
 * then leaves the closing work to ReviewConfirmTask.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ReviewConfirmListener extends ClickListener {
	final ReviewDialog dialog;

	ReviewConfirmListener(ReviewDialog reviewDialog) {
		dialog = reviewDialog;
	}

	@Override
	public void clicked (InputEvent event, float x, float y) {
		dialog.context.gameData.sounds.play("buttondown", 0.15f);
		dialog.context.game.trackEventWithParams("Productivity", "reviewAction", "reviewDlgSureBtn");
		dialog.context.game.openStorePage();
		// postRunnable runs the task on the application thread before the next frame, after this
		// click handler has returned.
		Gdx.app.postRunnable(new ReviewConfirmTask(this));
		super.clicked(event, x, y);
	}
}
