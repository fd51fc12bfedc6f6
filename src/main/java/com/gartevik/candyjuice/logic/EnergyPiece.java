/*
 * A source tile that emits one fixed color: it shows a pulsing image over a backdrop, with a
 * tinted light and a running particle effect, all rebuilt by resetState. Its active state cannot
 * be changed, because setActive is overridden to do nothing. setDirection turns the backdrop,
 * light and particles but not the pulsing image, and getActiveSide reports which rotated side is
 * open.
 */
package com.gartevik.candyjuice.logic;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.game.GameStage;
import com.gartevik.candyjuice.widgets.ParticleEffectGroup;

public class EnergyPiece extends PipeActor {
	
	protected BlockType energyType = BlockType.ENERGY;

	public Image image;
	private Image backdrop;
	private Group lightGroup;
	private Image lightImage;
	private ParticleEffectGroup syrup;

	protected boolean animating = true;
	protected float pulse = 0;
	private int level;

	public EnergyPiece(GameStage gameStage, int ind, String label) {
		super(gameStage);
		this.level = level;
		index = ind;
		this.label = label;
		this.setActive(true);

		resetState(1f);
	}

	@Override
	public void resetState(float scale) {
		this.clear();

		image = new Image(gameStage.resources.getRegion(label));

		this.setWidth(image.getWidth() * scale);
		this.setHeight(image.getHeight() * scale);

		image.setX(-image.getWidth() / 2f);
		image.setY(-image.getHeight() / 2f);
		image.setOriginX(image.getWidth() / 2);
		image.setOriginY(image.getHeight() / 2);

		this.setScale(scale);

		backdrop = new Image(gameStage.resources.getRegion("connectingTile3"));

		backdrop.setX(image.getX());
		backdrop.setY(image.getY());
		backdrop.setOriginX(backdrop.getWidth() / 2);
		backdrop.setOriginY(backdrop.getHeight() / 2);

		// The particle effect is named from the label with a suffix, scaled from the global
		// GameConfig.scale and started at once.
		syrup = new ParticleEffectGroup(label + "Syrop", gameStage);
		syrup.setX(0);
		syrup.setY(0);

		

		syrup.setScale(GameConfig.scale * 1.1f);
		syrup.start();
		lightGroup = new Group();

		this.addActor(backdrop);
		this.addActor(lightGroup);
		this.addActor(image);
		this.addActor(syrup);

		// index is the 1-based color, so it must be at least 1 by the time resetState runs.
		this.setLightColor(index);

		this.setDirection(direction);

	}

	private void setLightColor(int index) {
		// Removes any earlier light so that repeated calls leave just one.
		if (lightImage != null) lightImage.remove();

		lightImage = new Image(gameStage.resources.getRegion("elemLight2"));

		lightImage.setX(-lightImage.getWidth() / 2f);
		lightImage.setY(-lightImage.getHeight() / 2f);

		lightImage.setColor(ColorPalette.colors[index - 1].r, ColorPalette.colors[index - 1].g, ColorPalette.colors[index - 1].b, ColorPalette.colors[index - 1].a);
		lightGroup.addActor(lightImage);
	}
	
	@Override
	public void setDirection(Direction direction) {
		this.direction = direction;

		float angle = 90 * toIndex(direction);
		rotateActor(backdrop, angle);
		rotateActor(lightGroup, angle);
		rotateActor(syrup, angle);
	}
	
	// Ignores active state changes
	@Override
	public void setActive(boolean v) {		
		
	}

	@Override
	public void act(float delta) {
		if (animating) {
			pulse += 130f * delta;
			// Scale swings between 0.93 and 1.07 as pulse advances 130 degrees per second.
			image.setScaleX((MathUtils.cosDeg(pulse) * 7f / 100f) + 1);
			image.setScaleY((MathUtils.cosDeg(pulse) * 7f / 100f) + 1);

			if (pulse > Float.MAX_VALUE) {
				pulse = 0;
			}
		}

		super.act(delta);

	}
	
	@Override
	public BlockType getType() {
		return energyType;
	}

	public int getActiveSide() {
		// Returns the lowest open side index. 0 also covers the case where no side is open; for
		// example, connections {false,false,true,true} give 2.
		int activeSide = 0;

		boolean[] arr = super.getRotatedConnections();
		if (!arr[0]) {
			if (arr[1]) activeSide = 1;
			else if (arr[2]) activeSide = 2;
			else if (arr[3]) activeSide = 3;
		}

		return activeSide;
	}
}
