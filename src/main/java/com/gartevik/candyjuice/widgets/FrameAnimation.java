package com.gartevik.candyjuice.widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/**
 * Actor that shows one atlas region at a time, ordered by the frame number in each region's name.
 */
public class FrameAnimation extends Actor {

	protected TextureAtlas.AtlasRegion[] frames;
	private int stopFrame = -1;

	protected int loopStart, lastFrame;
	public boolean looping;
	private float speed = 1;
	protected boolean reversed = false;

	public AnimationListener listener;

	private boolean finished = true;

	protected float elapsed = 0, frameTime;
	public int currentFrame = -1;
	protected int frameWidth, frameHeight, frameCount;

	/**
	 * Needed before anything plays: the constructor leaves finished true, so act() does nothing
	 * until this runs.
	 */
	public void reset() {
		currentFrame = 0;
		stopFrame = lastFrame;
		finished = false;
	}

	public FrameAnimation(TextureAtlas atlas) {
		setOriginX(0);
		setOriginY(0);
		Array<TextureAtlas.AtlasRegion> regions = atlas.getRegions();
		frames = new TextureAtlas.AtlasRegion[regions.size];
		// Size is taken from the first region only, so all frames are expected to match it; an
		// empty atlas throws here.
		frameWidth = regions.get(0).originalWidth;
		frameHeight = regions.get(0).originalHeight;
		setWidth(frameWidth);
		setHeight(frameHeight);
		frameCount = regions.size;
		for (int i = 0; i < regions.size; i++) {
			String name = regions.get(i).name;
			// Numbers must run 1 to the region count; a 0 or a number above the count throws.
			frames[parseFrameIndex(name) - 1] = regions.get(i);
		}
		play(false);
	}

	// Region names carry the 1-based frame number as their only digits.
	private int parseFrameIndex(String frameName) {
		return Integer.parseInt(frameName.replaceAll("[^0-9]", ""));
	}

	public void play(boolean looping) {
		playAtFps(24, looping);
	}

	public void playAtFps(int fps, boolean looping) {
		loopStart = 0;
		lastFrame = frameCount - 1;
		stopFrame = lastFrame;
		currentFrame = 0;
		// At 24 fps a frame lasts about 0.0417 s.
		frameTime = 1f / (fps);
		this.looping = looping;
		if (loopStart > lastFrame) {
			reversed = true;
		} else {
			reversed = false;
		}
	}

	public void act(float delta) {
		if (!finished) {
			// Speed divides the frame time: speed 2 gives about 0.0208 s per frame at 24 fps.
			float frameDuration = frameTime / (speed);
			elapsed += delta;
			if (elapsed > frameDuration) {
				if (!finished) {
					if (reversed) {
						currentFrame--;
					} else {
						currentFrame++;
					}
				}
				// Leftover time is dropped, so at most one frame advances per act() call.
				elapsed = 0f;
				if ((currentFrame > stopFrame && !reversed)
						|| (currentFrame < stopFrame && reversed)) {
					if (looping) {
						currentFrame = loopStart;
					} else {

						if(listener!=null)
						{
							listener.onAnimationEnd(this);
                            finished=true;
							if (currentFrame > lastFrame)
								currentFrame = lastFrame;
						}
						else
						{
							finished = true;
							if (currentFrame > lastFrame)
								currentFrame = lastFrame;
						}
					}
				}


				// Non-looping playback ends on stopFrame and shows it; -1 keeps this from firing
				// again.
				if (!looping && stopFrame != -1 && currentFrame == stopFrame) {
					stopFrame = -1;
					finished = true;
					if (listener != null)
						listener.onAnimationEnd(this);
				}
			}
			super.act(delta);
		}
	}
	public void setListener(AnimationListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(1f, 1f, 1f, getColor().a * parentAlpha);
		// Offsets put back the space trimmed off each packed region.
		batch.draw(frames[currentFrame], getX() + frames[currentFrame].offsetX,
				getY() + frames[currentFrame].offsetY, getOriginX(),
				getOriginY(), frames[currentFrame].getRegionWidth(),
				frames[currentFrame].getRegionHeight(), getScaleX(),
				getScaleY(), getRotation());

	}
	
}
