/*
 * Drives the episode menu's vertical scrolling by moving its content group. Touch-down stops
 * running actions and records the start point. Dragging moves the content by each new step of the
 * drag, with damping past either limit. Touch-up snaps an out-of-range list back at a fixed speed
 * and hands a fling velocity to EpisodeMenu.act.
 */
package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.utils.TimeUtils;
import com.gartevik.candyjuice.GameConfig;

class ScrollListener extends InputListener {
	final EpisodeMenu menu;

	ScrollListener(EpisodeMenu menu) {
		this.menu = menu;
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		menu.content.clearActions();
		menu.touchStartY = y;
		menu.flingVelocity = 0f;
		menu.dragOffset = 0;
		menu.startScrollY = menu.content.getY() ;
		menu.touchStartTime = TimeUtils.millis();
		return true;
	}

	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		float underScrolled = Math.abs(y - menu.touchStartY);		
		float scale;
		if (menu.content.getY() < menu.minScrollY) {
			// Resistance grows with drag distance. At fitScale 1, a 60 px drag gives a scale of
			// 0.5, and a drag of 108 px or more hits the 0.1 floor.
			scale = 1 - underScrolled / (GameConfig.fitScale * 30) * 0.25f;
		} else {
			scale = 1;
		}
		if (menu.content.getY() > menu.maxScrollY) {
			scale = 1 - underScrolled / (GameConfig.fitScale * 30) * 0.25f;
		}
		if (scale < 0.1f)
			scale = 0.1f; // Min Scale

		float deltaY = (y - menu.touchStartY);

		// dragOffset holds the drag already applied, so only the new part moves the content; it
		// also tells the click listener whether the touch was a drag.
		menu.content.setY( menu.content.getY()
				+ scale * (deltaY - menu.dragOffset));
		menu.dragOffset = (y - menu.touchStartY);
		menu.dragging = true;
		super.touchDragged(event, x, y, pointer);
	}

	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		menu.content.clearActions();
		float snapSpeed = 1000 * GameConfig.fitScale;
		if (menu.content.getY() < menu.minScrollY) {
			float distance = menu.minScrollY - menu.content.getY();
			MoveToAction moveback = Actions.moveTo(menu.content.getX(), menu.minScrollY, distance / snapSpeed);
			menu.content.addAction(Actions.sequence(moveback,
					Actions.run(new BottomSnapDone(this))));
			menu.snapping = true;
		}
		if (menu.content.getY() > menu.maxScrollY) {
			float distance = menu.content.getY() - menu.maxScrollY;
			MoveToAction moveback = Actions.moveTo(menu.content.getX(), menu.maxScrollY, distance / snapSpeed);
			menu.content.addAction(Actions.sequence(moveback,
					Actions.run(new TopSnapDone(this))));
			menu.snapping = true;
		}
		menu.dragging = false;
		// Fling speed over the whole touch, in pixels per second; Math.max stops a release in the
		// same millisecond from dividing by zero. Example: 200 px in 250 ms gives 800.
		menu.flingVelocity = (y - menu.touchStartY)/ Math.max(1, TimeUtils.millis() - menu.touchStartTime) * 1000f;
		super.touchUp(event, x, y, pointer, button);
	}
}
