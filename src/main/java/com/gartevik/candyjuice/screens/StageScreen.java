/*
 * Screen that clears to black, then acts and draws its GameStage on each unpaused frame; pause,
 * resume and activation do nothing.
 */
package com.gartevik.candyjuice.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.gartevik.candyjuice.CandyGame;

public class StageScreen extends BaseScreen
{
	public StageScreen(CandyGame game)
	{
		super(game);
	}

	@Override
	public void render(float delta)
	{
		if (!this.paused)
		{
			GL20 gl = Gdx.gl20;

			// Clear the screen
			gl.glClearColor(0f, 0f, 0f, 1);
			gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

			// Update
			this.stage.act(delta);

			// Draw
			this.stage.draw();
		}
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void setActive(boolean value)
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void release()
	{
		// paused goes true before stage is nulled so that a later render does not touch it.
		this.paused = true;
		this.stage.clear();
		this.stage.dispose();
		this.stage = null;
	}
}
