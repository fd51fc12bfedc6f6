/*
 * A pipe block that splits one mixed colour into its parts, or combines several colours into a
 * mixed one. Incoming colours are stored per local input side through setSlotValue. tryComplete
 * runs once every slot is filled and returns the resulting colours, and it tints the light, part
 * and syrup visuals. deactivate empties the slots and dims those visuals. resetState builds the
 * child actors; until it has run, setDirection does not rotate anything.
 */
package com.gartevik.candyjuice.logic;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.data.vo.ItemCoreVO;
import com.gartevik.candyjuice.game.GameStage;
import com.gartevik.candyjuice.widgets.ParticleEffectGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class MixerItem extends PipeActor {

	public Image lightImage;
	private Group baseLayer;
	private Group partLayer;
	private Group contentLayer;
	private ParticleEffectGroup mixWarp;
	private Group syrupLayer;
	protected BlockType mixerType = BlockType.MIXER;
	private String syrupKey = "";

	private boolean ready = false;

	// mixed colour -> the colours it is made of
	private HashMap<Integer, ArrayList<Integer>> recipes;
	/**
	 * Maps each local input side index to the colour it currently holds, where 0 means empty; the
	 * keys are fixed when the item is constructed.
	 */
	private HashMap<Integer, Integer> slotValues;

	/**
	 * Local side indices from 0 to 3, used as positions in boolean[4] arrays; the local sides turn
	 * with the direction.
	 */
	private int[] inputs;
	private int[] outputs;

	public MixerItem(GameStage gameStage, ItemCoreVO itemVO) {
		super(gameStage);
		this.recipes = new HashMap<Integer, ArrayList<Integer>>();
		this.slotValues = new HashMap<Integer, Integer>();
		this.label=itemVO.imgName;
		this.inputs=itemVO.inputs;
		this.outputs=itemVO.outputs;
		// Every input side starts empty, and tryComplete treats any 0 as not yet filled.
		for(int i=0;i<itemVO.inputs.length;i++){
			slotValues.put(itemVO.inputs[i], 0);
		}
		// Each recipe maps a mixed colour to its two components; for example, colour 4 is made of
		// 2 and 3.
		ArrayList<Integer> recipe;
		recipe = new ArrayList<Integer>();
		recipe.add(2);
		recipe.add(3);
		recipes.put(4, recipe);
		recipe = new ArrayList<Integer>();
		recipe.add(1);
		recipe.add(3);
		recipes.put(6, recipe);
		recipe = new ArrayList<Integer>();
		recipe.add(1);
		recipe.add(5);
		recipes.put(7, recipe);
		recipe = new ArrayList<Integer>();
		recipe.add(5);
		recipe.add(3);
		recipes.put(8, recipe);
	}

	@Override
	public void resetState(float scale) {
		// Removes the previous layers so the item can be rebuilt more than once. The content layer
		// stacks the syrup first, then the content image, light and warp effect, so the syrup is
		// drawn beneath them.
		clear();
		baseLayer = new Group();
		partLayer = new Group();
		contentLayer = new Group();
		syrupLayer = new Group();
		Image baseImage = new Image(gameStage.resources.getRegion("con2"));
		Image contentImage = new Image(gameStage.resources.getRegion(label));
		lightImage = new Image(gameStage.resources.getRegion("midlight"));
		lightImage.setColor(.5f, .5f, .5f, 1f);
		mixWarp = new ParticleEffectGroup("mixWarp", gameStage);
		mixWarp.setScale(0.7f * GameConfig.scale);
		// The effect is started and then paused, so it stays idle until updateColor resumes it.
		mixWarp.start();
		mixWarp.pause();
		this.setWidth(baseImage.getWidth() * scale);
		this.setHeight(baseImage.getHeight() * scale);
		baseImage.setX(-baseImage.getWidth() / 2);
		baseImage.setY(-baseImage.getHeight() / 2);
		setScale(scale);
		contentImage.setX(-contentImage.getWidth() / 2);
		contentImage.setY(-contentImage.getHeight() / 2);
		lightImage.setX(-lightImage.getWidth() / 2 - 4 * GameConfig.scale);
		lightImage.setY(-lightImage.getHeight() / 2);
		mixWarp.setX(lightImage.getX() + lightImage.getWidth() / 2);
		mixWarp.setY(lightImage.getY() + lightImage.getHeight() / 2);
		baseLayer.addActor(baseImage);
		contentLayer.addActor(syrupLayer);
		contentLayer.addActor(contentImage);
		addActor(baseLayer);
		addActor(partLayer);
		addActor(contentLayer);
		contentLayer.addActor(lightImage);
		contentLayer.addActor(mixWarp);
		// From this point setDirection may rotate the layers, because they now exist.
		ready = true;
	}

	/**
	 * The value is a 1-based colour number, so colour n uses palette entry n-1.
	 */
	private void updateColor(int value) {
		if (lightImage != null) {
			lightImage.setColor(ColorPalette.colors[value - 1].r, ColorPalette.colors[value - 1].g, ColorPalette.colors[value - 1].b, ColorPalette.colors[value - 1].a);
			mixWarp.setColor(ColorPalette.colors[value - 1].r, ColorPalette.colors[value - 1].g, ColorPalette.colors[value - 1].b, ColorPalette.colors[value - 1].a);
			mixWarp.resume();
		}
	}

	/**
	 * The key holds one colour per output, chosen cyclically as values[i % values.length], plus
	 * the direction index. With values {2,3}, two outputs and direction index 1, the key is "231".
	 * The effects are rebuilt only when the key changes.
	 */
	private void updateSyrup(int[] values) {
		if (syrupLayer != null) {
			String newSyrupKey = "";
			for (int i = 0; (i < outputs.length); i++) {
				newSyrupKey += values[i % values.length];
			}
			newSyrupKey += PipeActor.toIndex(direction);
			if (!newSyrupKey.equals("")) {
				// The alpha is restored here because deactivate hides the syrup by setting its
				// alpha to 0 rather than removing it.
				syrupLayer.getColor().a = 1f;
			}
			if (!newSyrupKey.equals(syrupKey)) {
				syrupLayer.clear();
				syrupKey = "";
				for (int i = 0; (i < outputs.length); i++) {
					ParticleEffectGroup syrupEffect = new ParticleEffectGroup("energy" + values[i % values.length] + "Syrop", gameStage);
					syrupEffect.setX(0);
					syrupEffect.setY(0);
					syrupEffect.setScale(1.1f * GameConfig.scale);
					syrupEffect.start();
					syrupEffect.setRotation(outputs[i] * 90);
					// Outputs facing LEFT or UP get an extra half turn.
					if (((direction == Direction.LEFT) || (direction == Direction.UP)))
						syrupEffect.setRotation(syrupEffect.getRotation() + 180);
					syrupLayer.addActor(syrupEffect);
					syrupKey += values[i % values.length];
				}
				syrupKey += PipeActor.toIndex(direction);
			}
		}
	}

	/**
	 * Works like updateSyrup, but every output uses the same colour and there is no extra half
	 * turn.
	 */
	private void updateSyrupSingle(int value) {
		if (syrupLayer != null) {
			String newSyrupKey = "";
			for (int i = 0; (i < outputs.length); i++) {
				newSyrupKey += value;
			}
			newSyrupKey += PipeActor.toIndex(direction);
			if (!newSyrupKey.equals("")) {
				syrupLayer.getColor().a = 1f;
			}
			if (!newSyrupKey.equals(syrupKey)) {
				syrupLayer.clear();
				syrupKey = "";
				for (int i = 0; (i < outputs.length); i++) {
					ParticleEffectGroup syrupEffect = new ParticleEffectGroup("energy" + value + "Syrop", gameStage);
					syrupEffect.setX(0);
					syrupEffect.setY(0);
					syrupEffect.setScale(1.1f * GameConfig.scale);
					syrupEffect.start();
					syrupEffect.setRotation(outputs[i] * 90);
					syrupLayer.addActor(syrupEffect);
					syrupKey += value;
				}
				syrupKey += PipeActor.toIndex(direction);
			}
		}
	}

	/**
	 * Parts accumulate in partLayer until deactivate clears it. Each part is turned 90 degrees per
	 * side index.
	 */
	private void showPart(int partType, int position) {
		Image partImage = new Image(gameStage.resources.getRegion("partLight"));
		partImage.setX(-partImage.getWidth() / 2);
		partImage.setY(-partImage.getHeight() / 2);
		partImage.setOriginX(partImage.getWidth() / 2);
		partImage.setOriginY(partImage.getHeight() / 2);
		partImage.setColor(ColorPalette.colors[partType - 1].r, ColorPalette.colors[partType - 1].g, ColorPalette.colors[partType - 1].b, ColorPalette.colors[partType - 1].a);
		partImage.setRotation(position * 90);
		if (partLayer != null)
			partLayer.addActor(partImage);
	}

	@Override
	public void setDirection(Direction dir) {
		this.direction = dir;
		float index = PipeActor.toIndex(dir)*90;
		// Only the base and content layers turn, while partLayer stays in world orientation.
		if (ready) {
			rotateActor(baseLayer, index);
			rotateActor(contentLayer, index);
		}
	}

	public void setSlotValue(int slotValue, Direction side) {
		int slotIndex = PipeActor.toIndex(side);
			 // The world side is converted to a local slot; a side that is not a registered input
			 // is ignored. showPart receives the world index because partLayer is not rotated.
			 slotIndex = slotIndex(slotIndex);
			if (slotValues.containsKey(slotIndex)) {
				slotValues.put(slotIndex, slotValue);
				showPart(slotValue, PipeActor.toIndex(side));
			}
	}
	// converts a world side index into the item's local side index
	public int slotIndex(int index){
		int slot=index- PipeActor.toIndex(getDirection());
		if (slot>3) slot-=4;
		if (slot<0) slot+=4;
		return slot;
	}
	@Override
	public boolean hasConnection(Direction dir) {
		boolean result = false;
		boolean[] connections = this.getInputSides();
		for (int i = 0; (i < connections.length); i++) {
			if ((connections[i]) && (PipeActor.fromIndex(i) == dir)) {
				result = true;
				break;
			}
		}
		return result;
	}

	public boolean[] getInputSides() {
		boolean[] side = new boolean[4];
		for (int i = 0; (i < inputs.length); i++)
			side[inputs[i]] = true;
		side = copyBooleans(side);
		// Each pass moves every flag one index up and wraps index 3 round to 0; for example, a
		// local input {0} with direction index 1 ends as side[1].
		for (int i = 0; (i < PipeActor.toIndex(direction)); i++) {
			boolean save = side[3];
			for (int j = 3; 0 < j; j--)
				side[j] = side[j - 1];
			side[0] = save;
		}
		return side;
	}

	public boolean[] getOutputSides() {
		boolean[] side = new boolean[4];
		for (int i = 0; (i < outputs.length); i++)
			side[outputs[i]] = true;
		side = copyBooleans(side);
		// Applies the same rotation as getInputSides, so the result is in world sides.
		for (int i = 0; (i < PipeActor.toIndex(direction)); i++) {
			boolean save = side[3];
			for (int j = 3; 0 < j; j--)
				side[j] = side[j - 1];
			side[0] = save;
		}
		return side;
	}

	/**
	 * Returns an empty array while any slot is 0 or when no recipe matches.
	 */
	public int[] tryComplete() {
		int[] result = new int[0]; 
		boolean isAllReady = true;
		for (Integer key : slotValues.keySet())
			if (slotValues.get(key) == 0)
				isAllReady = false;
		if (isAllReady) {
			// With a single input, its colour must be a mixed colour in recipes, and its
			// components are returned.
			if (slotValues.size() == 1) {
				for (Integer key : recipes.keySet()) {
					if ((key == slotValues.get(inputs[0]))) {
						result = new int[recipes.get(key).size()];
						for (int i = 0; (i < recipes.get(key).size()); i++)
							result[i] = recipes.get(key).get(i);
						boolean[] o = this.getOutputSides();
						int counter = 0;
						// Each world output side gets the next component in turn; for example,
						// input 6 gives {1,3}, so the first output side shows 1 and the second
						// shows 3.
						for (int i = 0; (i < o.length); i++) {
							if (o[i]) {
								int value = result[counter];
								counter++;
								counter = counter % result.length;
								showPart(value, ((i > 3) ? i - 4 : i));
							}
						}
						updateColor(slotValues.get(inputs[0]));
						updateSyrup(result);
						break;
					}
				}
			} else if (slotValues.size() > 1) {
				for (Integer key : recipes.keySet()) {
					boolean isNeed = true;
					for (int i = 0; (i < recipes.get(key).size()); i++)
						if (!slotValues.containsValue(recipes.get(key).get(i)))
							isNeed = false;
					if (isNeed) {
						int value = outputs[0];
						// For example, outputs[0]=3 with direction index 2 gives 5, which wraps to
						// side 1.
						int dir = value + PipeActor.toIndex(direction);
						int showDir = ((dir > 3) ? dir - 4 : dir);
						showPart(key, showDir);
						updateColor(key);
						updateSyrupSingle(key);
						result = new int[1];
						result[0] = key;
						break;
					}
				}
			}
		}
		return result;
	}

	@Override
	public void deactivate() {
		// Slot keys are kept and only their values are cleared, so the item can receive colours
		// again.
		for (Integer key : slotValues.keySet()) {
			slotValues.put(key, 0);
		}
		if (partLayer != null)
			partLayer.clear();
		if (lightImage != null)
			lightImage.setColor(.5f, .5f, .5f, 1f);
		if (syrupLayer != null)
			syrupLayer.getColor().a = 0f;
		if (mixWarp != null)
			mixWarp.pause();
		super.setActive(false);
	}

	@Override
	public BlockType getType() {
		// Returns the protected mixerType field, which defaults to MIXER.
		return mixerType;
	}

}
