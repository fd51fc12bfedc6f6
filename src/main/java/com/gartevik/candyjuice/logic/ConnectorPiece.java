/*
 * A pipe tile that carries one color and lights up with it, or, when marked as a bridge, carries
 * two independent colors on a horizontal and a vertical channel. setConnection stores the color
 * and adds a tinted light image. For bridges, getRotation, getSides and isSideLit answer per
 * channel; otherwise they fall back to the shared index, the rotated connections and the active
 * state. setActive(false) removes both lights and clears both lit flags. The constructor builds no
 * images, so the piece has no children until resetState runs.
 */
package com.gartevik.candyjuice.logic;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.gartevik.candyjuice.data.vo.ItemCoreVO;
import com.gartevik.candyjuice.game.GameStage;

public class ConnectorPiece extends PipeActor {

	/**
	 * Colors carried by the vertical and horizontal channels of a bridge; not used when bridge is
	 * false.
	 */
	public int verticalRotation;
	public int horizontalRotation;
	private Image lightImage;
	private Image bridgeLightImage;
	
	protected BlockType connectorType = BlockType.CONNECTOR;

	public boolean bridge = false;

	public boolean verticalLit = false;
	public boolean horizontalLit = false;

	public ConnectorPiece(GameStage stage, String name) {
		super(stage);

		index = 0;
		label = name;
	}

	@Override
	public void resetState(float scale) {

		this.clear();

		Image mainImage = new Image(gameStage.resources.getRegion(label));

		this.setWidth(mainImage.getWidth() * scale);
		this.setHeight(mainImage.getHeight() * scale);

		mainImage.setX(-mainImage.getWidth() / 2f);
		mainImage.setY(-mainImage.getHeight() / 2f);

		this.setScale(scale);

		this.addActor(mainImage);
	}

	private void setLightImage(int ind, boolean bridge) {
		if (bridge) {
			// Only one image of each kind is kept, because the previous one is removed before the
			// replacement is added. ind is 1-based into ColorPalette.colors.
			if (bridgeLightImage != null) bridgeLightImage.remove();
			bridgeLightImage = new Image(gameStage.resources.getRegion("con4light2"));
	
			bridgeLightImage.setX(-bridgeLightImage.getWidth() / 2f);
			bridgeLightImage.setY(-bridgeLightImage.getHeight() / 2f);
	
			bridgeLightImage.setColor(ColorPalette.colors[ind - 1].r, ColorPalette.colors[ind - 1].g, ColorPalette.colors[ind - 1].b, ColorPalette.colors[ind - 1].a);
			this.addActor(bridgeLightImage);
		} else {
			if (lightImage != null) lightImage.remove();
	
			lightImage = new Image(gameStage.resources.getRegion(label + "light"));
	
			lightImage.setX(-lightImage.getWidth() / 2f);
			lightImage.setY(-lightImage.getHeight() / 2f);
	
			lightImage.setColor(ColorPalette.colors[ind - 1].r, ColorPalette.colors[ind - 1].g, ColorPalette.colors[ind - 1].b, ColorPalette.colors[ind - 1].a);
			this.addActor(lightImage);
		}
		
	}

	public void applyCore(ItemCoreVO v) {
		// Can only turn bridge on; a core without the flag leaves an existing bridge setting
		// unchanged.
		if (v.isBridge) {
			bridge = v.isBridge;
		}
	}

	public void setConnection(int ind, Direction dir) {
		if (bridge) {
			if (dir == Direction.LEFT || dir == Direction.RIGHT) {
				horizontalRotation = ind;
				// The piece's own direction picks the image for a channel: a horizontal channel on
				// a horizontally oriented piece uses the regular light and otherwise the bridge
				// light, while the vertical channel does the reverse.
				if (direction == Direction.LEFT || direction == Direction.RIGHT) {
					setLightImage(horizontalRotation, false);
				} else setLightImage(horizontalRotation, true);
			}
			if (dir == Direction.UP || dir == Direction.DOWN) {
				verticalRotation = ind;
				if (direction == Direction.LEFT || direction == Direction.RIGHT) {
					setLightImage(verticalRotation, true);
				} else setLightImage(verticalRotation, false);				
			}

		} else {
			setLightImage(ind, false);

		}
		// The shared index is overwritten even for bridges, so it holds the last color set on
		// either channel.
		super.setIndex(ind);
	}

	public int getRotation(Direction dir) {

		if (bridge) {
			if (dir == Direction.LEFT || dir == Direction.RIGHT) {
				return horizontalRotation;
			} else if (dir == Direction.UP || dir == Direction.DOWN) {
				return verticalRotation;
			}
		}
		return index;
	}

	public boolean[] getSides(Direction dir) {
		if (bridge) {
			// For bridges exactly one side is open, chosen by the incoming direction: LEFT opens
			// index 2, RIGHT 0, UP 1 and DOWN 3.
			boolean[] vertical = new boolean[4];
			vertical[2] = true;
			boolean[] vertical2 = new boolean[4];
			vertical2[0] = true;
			boolean[] horizontal = new boolean[4];
			horizontal[1] = true;
			boolean[] horizontal2 = new boolean[4];
			horizontal2[3] = true;

			if (dir == Direction.LEFT) {
				return vertical;
			} else if (dir == Direction.RIGHT) {
				return vertical2;
			} else if (dir == Direction.UP) {
				return horizontal;
			} else if (dir == Direction.DOWN) {
				return horizontal2;
			}
		}
		return super.getRotatedConnections();
	}

	@Override
	public void setActive(boolean v) {
		// Both channels are switched together; only false also removes the light images.
		horizontalLit = v;
		verticalLit = v;
		if (!v) {
			if (lightImage != null) {
				lightImage.remove();
				lightImage = null;
			}
			if (bridgeLightImage != null) {
				bridgeLightImage.remove();
				bridgeLightImage = null;
			}

		}
		super.setActive(v);
	}

	public void setSideLit(boolean v, Direction dir) {
		if (bridge) {
			if (dir == Direction.LEFT || dir == Direction.RIGHT) {
				horizontalLit = v;
			} 
			if (dir == Direction.UP || dir == Direction.DOWN) {
				verticalLit = v;
			}

		}
		// The whole piece's active flag follows v on every call, even for bridges where only one
		// channel flag changed.
		super.setActive(v);
	}

	public boolean isSideLit(Direction dir) {
		if (bridge) {
			if (dir == Direction.LEFT || dir == Direction.RIGHT) {
				return horizontalLit;
			} else if (dir == Direction.UP || dir == Direction.DOWN) {
				return verticalLit;
			}
		}
		// Non-bridge pieces, and any direction not matched above, report the piece's overall
		// active state.
		return isActive();
	}

	@Override
	public BlockType getType() {
		return connectorType;
	}
}
