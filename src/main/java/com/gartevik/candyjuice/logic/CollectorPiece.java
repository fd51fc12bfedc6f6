/*
 * A goal tile that shows as solved only once every side has received its target color. Targets are
 * stored per side and shifted by the current direction in rotatedTargets. connectSide records a
 * matching color in rotations2 and adds a colored glow, then checkSolved compares every recorded
 * color with the shifted targets. While unsolved, the gray overlay covers the piece and pulses in
 * act; when solved, the main image is shown and both overlays are hidden. deactivate wipes the
 * recorded colors and glows, while resetState rebuilds the images without touching rotations2.
 */
package com.gartevik.candyjuice.logic;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.gartevik.candyjuice.game.GameStage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class CollectorPiece extends PipeActor {

	public Image mainImage;
	private Image connectingImage;
	private Group effectGroup;

	private Image colorOverlay;
	private Image grayOverlay;
	
	protected BlockType collectorType = BlockType.COLLECTOR;

	private boolean animating = false;

	protected float angle = 0;
	private int connectedCount = 0;

	/**
	 * Color received per side index, with 0 meaning none yet; keys are the target indices, and
	 * checkSolved compares the values with rotatedTargets.
	 */
	private HashMap<Integer, Integer> rotations2 = new HashMap<Integer, Integer>();
	private int[] targets;

	public CollectorPiece(GameStage stage, int[] colors, String name) {
		super(stage);
		targets = colors;
		for (int i = 0; i < targets.length; i++) {
			// Sides whose target is 0 already match the initial 0 stored in rotations2, so only
			// nonzero targets need a connection.
			if (targets[i] != 0) connectedCount++;
			rotations2.put(i, 0);
		}

		label = name;

		// connectedCount has to be counted before this call because resetState picks the
		// connecting tile region from it.
		resetState(1f);

	}

	@Override
	public void resetState(float scale) {

		this.clear();

		mainImage = new Image(gameStage.resources.getRegion(label));
		effectGroup = new Group();

		this.setWidth(mainImage.getWidth() * scale);
		this.setHeight(mainImage.getHeight() * scale);

		mainImage.setX(-mainImage.getWidth() / 2f);
		mainImage.setY(-mainImage.getHeight() / 2f);

		// The main image starts fully transparent and only becomes visible when checkSolved finds
		// every side matched.
		mainImage.getColor().a = 0;

		mainImage.setOriginX(mainImage.getWidth() / 2);
		mainImage.setOriginY(mainImage.getHeight() / 2);

		this.setScale(scale);

		connectingImage = new Image(gameStage.resources.getRegion("connectingTile" + connectedCount));

		connectingImage.setX(mainImage.getX());
		connectingImage.setY(mainImage.getY());
		connectingImage.setOriginX(connectingImage.getWidth() / 2);
		connectingImage.setOriginY(connectingImage.getHeight() / 2);

		colorOverlay = new Image(gameStage.resources.getRegion(label + "clr"));
		colorOverlay.setX(mainImage.getX());
		colorOverlay.setY(mainImage.getY());
		colorOverlay.setOriginX(colorOverlay.getWidth() / 2);
		colorOverlay.setOriginY(colorOverlay.getHeight() / 2);

		colorOverlay.getColor().a = .4f;

		grayOverlay = new Image(gameStage.resources.getRegion(label + "gray"));
		grayOverlay.setX(-grayOverlay.getWidth() / 2f);
		grayOverlay.setY(-grayOverlay.getHeight() / 2f);
		grayOverlay.setOriginX(grayOverlay.getWidth() / 2);
		grayOverlay.setOriginY(grayOverlay.getHeight() / 2);

		// Child order sets drawing order: connecting tile at the bottom, then the 40% color
		// overlay, the glows, the main image, and the gray overlay on top.
		this.addActor(connectingImage);

		this.addActor(colorOverlay);
		this.addActor(effectGroup);
		this.addActor(mainImage);
		this.addActor(grayOverlay);

		// Reapplies the stored direction so the newly built connecting tile and color overlay get
		// their rotation; the main image and gray overlay are not rotated.
		this.setDirection(direction);

		effectGroup.clear();
	}

	@Override
	public void act(float delta) {
		angle += 130f * delta;
		// The gray overlay breathes between 0.93 and 1.07 scale only while fully opaque, that is
		// while the piece is unsolved; one cycle takes 360/130, about 2.8 seconds.
		if (grayOverlay != null && grayOverlay.getColor().a == 1f) {
			grayOverlay.setScaleX((MathUtils.cosDeg(angle) * 7f / 100f) + 1);
			grayOverlay.setScaleY((MathUtils.cosDeg(angle) * 7f / 100f) + 1);
		}
		// Wrapping by 360 keeps the angle small without changing what cosDeg returns.
		if (angle >= 360f) {
			angle -= 360f;
		}
		super.act(delta);
	}

	private void addGlow(int sideColor, int dir) {
		Image glow = new Image(gameStage.resources.getRegion("elemLight"));

		glow.setX(-glow.getWidth() / 2f);
		glow.setY(-glow.getHeight() / 2f);
		glow.setOriginX(glow.getWidth() / 2);
		glow.setOriginY(glow.getHeight() / 2);

		// sideColor is 1-based, so color 1 uses palette entry 0, and a value of 0 or above the
		// palette size throws ArrayIndexOutOfBoundsException. The glow is turned 90 degrees per
		// direction index.
		glow.setColor(ColorPalette.colors[sideColor - 1].r, ColorPalette.colors[sideColor - 1].g, ColorPalette.colors[sideColor - 1].b, ColorPalette.colors[sideColor - 1].a);
		glow.setRotation(dir * 90);
		effectGroup.addActor(glow);
	}

	@Override
	public void deactivate() {
		for (Integer key : rotations2.keySet()) {
			rotations2.put(key, 0);
		}

		if (grayOverlay != null) grayOverlay.getColor().a = 1f;
		if (mainImage != null) mainImage.getColor().a = 0f;
		if (colorOverlay != null) colorOverlay.getColor().a = .4f;
		if (effectGroup != null) effectGroup.clear();

		super.setActive(false);
	}

	@Override
	public void setActive(boolean v) {
		if (!v) {
			if (grayOverlay != null) grayOverlay.getColor().a = 1f;
			if (mainImage != null) mainImage.getColor().a = 0f;
		}
		super.setActive(v);
	}

	// Target colors per side, shifted by the piece's current direction
	public int[] rotatedTargets() {
		int[] r = copyInts(targets);
		// Each pass moves every side's target one index up and wraps index 3 to 0; for example,
		// targets {1,0,2,0} with direction index 1 become {0,1,0,2}. Four sides are assumed.
		for (int i = 0; i < toIndex(direction); i++) {
			int hold = r[3];
			for (int k = 3; k > 0; k--) r[k] = r[k - 1];
			r[0] = hold;
		}
		return r;
	}

	private void checkSolved() {
		// Starts from the unsolved look so that a piece that no longer matches falls back to gray.
		setActive(false);
		int[] r = rotatedTargets();

		boolean success = true;
		Iterator<Entry<Integer, Integer>> iter = rotations2.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<Integer, Integer> entry = iter.next();
			Integer index = entry.getKey();
			Integer value = entry.getValue();

			if (r[index] != value) success = false;
		}

		if (success) {
			// When every recorded color equals its shifted target, including 0 for unused sides,
			// the piece turns active and shows its main image.
			if (grayOverlay != null && mainImage != null) {
				setActive(true);
				grayOverlay.getColor().a = 0;
				mainImage.getColor().a = 1;
				colorOverlay.getColor().a = 0f;
			}
		}
	}

	public void resetAnimation() {
		animating = false;
	}

	public void pulse() {
		// animating is set here and only cleared by resetAnimation, so later calls do nothing
		// until then. The image jumps to 0.4 scale, grows to 1.3 in 0.2 s, then settles at 1.0 in
		// another 0.2 s.
		if (!animating) {
			mainImage.clearActions();
			mainImage.setScale(.4f);
			ScaleToAction st = Actions.scaleTo(1.3f, 1.3f, .2f);
			ScaleToAction st2 = Actions.scaleTo(1f, 1f, .2f);
			mainImage.addAction(Actions.sequence(st, st2));
			animating = true;
		}
	}

	@Override
	public void setDirection(Direction direction) {
		this.direction = direction;

		float angle = 90 * toIndex(direction);
		rotateActor(connectingImage, angle);
		rotateActor(colorOverlay, angle);
	}

	@Override
	public BlockType getType() {
		return collectorType;
	}

	public void connectSide(int color, Direction d) {

		int dir = toIndex(d);
		int[] r = rotatedTargets();
		// A color is stored only if it equals this side's shifted target, so a wrong color leaves
		// progress unchanged but still gets a glow below.
		if (rotations2.containsKey(dir) && r[dir] == color) {
			rotations2.put(dir, color);
		}
		addGlow(color, toIndex(d));

		// Re-evaluated on every connection, so the look always follows the latest contents of
		// rotations2.
		checkSolved();

	}
}
