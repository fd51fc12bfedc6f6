/*
 * Handles a tap on one episode bubble. It acts only when the bubble's Y plus the content group's Y
 * is positive and the drag since touch-down is under 60 scaled pixels, so a scroll gesture is not
 * read as a tap. Unlocked bubbles play a sound and start the episode, with width checks for
 * premium ones. Locked bubbles show how many stars unlock them.
 */
package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.widgets.TextBubble;

class EpisodeClickListener extends ClickListener {
	final EpisodeMenu menu;
	private final TextBubble button;
	private final int episodeNumber;
	private final int starsRequired;
	private final boolean premium;

	EpisodeClickListener(EpisodeMenu menu, TextBubble bubble,boolean premium, int episodeNumber, int starsRequired) {
		this.menu = menu;
		this.button = bubble;
		this.premium = premium;
		this.episodeNumber = episodeNumber;
		this.starsRequired = starsRequired;
	}

	public void clicked(InputEvent evt, float x, float y) {
		if (button.getY() + menu.content.getY() > 0){
			if(button.clickable){
				// Example: with heightScale 1, a drag of 59 px still counts as a tap, but a drag
				// of 60 px does not.
				if (Math.abs(menu.dragOffset) < GameConfig.heightScale * 60) {
					menu.screen.gameData.sounds.play("buttondown", 0.15f);
					// Premium episodes are refused below 480 px width. Below 800 px a warning is
					// shown, and play starts when the message dialog is dismissed.
					if (premium == true && Gdx.graphics.getWidth() < 480) {
						menu.screen2.stage.messageDialog.setMessage("Your screen resolution do not support this episode");
						menu.screen2.stage.messageDialog.show();
					} else if (premium == true && Gdx.graphics.getWidth() < 800){
						menu.screen2.stage.messageDialog.setMessage("This episode will look small on your screen");
						menu.screen2.stage.messageDialog.show();
						// The callback starts the episode once the warning is dismissed, so the
						// player can still go ahead on a mid-size screen.
						menu.screen2.stage.messageDialog.setListener(new PlayConfirmCallback(this, episodeNumber));
					} else {
						menu.playEpisode(episodeNumber);
					}
				}
			}
			else{
				if (Math.abs(menu.dragOffset) < GameConfig.heightScale * 60) {
					menu.screen2.stage.messageDialog.setMessage("Collect "+starsRequired+" stars to unlock this episode");
					menu.screen2.stage.messageDialog.show();
				}
			}
		}
	}
}
