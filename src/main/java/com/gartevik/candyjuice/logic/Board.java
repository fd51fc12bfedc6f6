/*
 * Holds a grid of pipe tiles over a grid of clickable background cells and works out which pipes
 * carry energy. The constructor fills every cell and sizes the board, and display() then places
 * the tiles on screen. After tiles change, refresh() or update() clears all lit state and walks
 * outward recursively from each energy source through connected pipes, connectors and mixers into
 * collectors. refresh() also counts active collectors by colour and reports completion to the
 * listener. Scheduled timers add a collector pulse and a board shake.
 */
package com.gartevik.candyjuice.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.data.vo.LevelColorVo;
import com.gartevik.candyjuice.game.GameStage;
import com.gartevik.candyjuice.timer.Timer;
import com.gartevik.candyjuice.timer.TimerManager;

import java.util.ArrayList;

public class Board extends Group {

	GameStage game;

	private Group tileLayer, backgroundLayer;
	Group effectLayer;

	/**
	 * Fraction of the unscaled tile size used for each cell; layout() sets it and caps it at 0.8,
	 * and display() passes it to every tile.
	 */
	private float scale;

	/**
	 * After a refresh, previousColors holds the old counts object and this holds a freshly built
	 * one, so the two are separate objects.
	 */
	public LevelColorVo currentColors = new LevelColorVo();
	public LevelColorVo previousColors = new LevelColorVo();

	public int getColumns() {
		return columns;
	}

	public int getRows() {
		return rows;
	}

	public int columns;
	public int rows;
	public BoardListener listener;

	/**
	 * Indexed [row][column]; setTile stores the row in the tile's tileX and the column in its
	 * tileY.
	 */
	public PipeActor[][] tiles;

	private TileActor[][] backgrounds;

	/**
	 * Energy sources found by the last grid scan, in row-major order; propagation starts from each
	 * of them.
	 */
	private ArrayList<EnergyPiece> energies;

	public Board(GameStage game, int rows, int columns) {

		this.game = game;
		this.columns = columns;
		this.rows = rows;

		tiles = new PipeActor[rows][columns];

		backgrounds = new TileActor[rows][columns];

		energies = new ArrayList<EnergyPiece>();

		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				// setTile rescans the whole grid after each placement, so while this loop runs the
				// later cells are still null, which is why collectEnergies checks for null.
				setTile(i, j, new PipeActor(this.game));
			}
		}

		layout();
	}

	/**
	 * Layout the board, adjust tilesize to fit the board within the viewport
	 */
	private void layout() {

		tileLayer = new Group();
		backgroundLayer = new Group();
		effectLayer = new Group();
		
		// Added in this order so backgrounds draw first, tiles over them and effects on top.
		addActor(backgroundLayer);
		addActor(tileLayer);
		addActor(effectLayer);

		// 148 is the unscaled tile size
		float desiredWidth = 148f * GameConfig.scale * columns;
		float desiredHeight = 148f * GameConfig.fitScale * rows;
		float allowedWidth, allowedHeight;
		// Boards of ten or more columns keep the full height and only a small side margin; smaller
		// boards also reserve 240 scaled units of height.
		if (columns >= 10) {
			if (Gdx.graphics.getWidth() > 480) {
				allowedWidth = game.getWidth() - 30 * GameConfig.scale;
				allowedHeight = game.getHeight();
			} else {
				allowedWidth = game.getWidth() - 20 * GameConfig.scale;
				allowedHeight = game.getHeight();
			}
		} else {

			allowedWidth = game.getWidth() - 50 * GameConfig.scale;
			allowedHeight = game.getHeight() - 240 * GameConfig.heightScale;
		}

		// When both dimensions overflow, the smaller factor wins so the board fits both ways;
		// width factor 0.7 and height factor 0.9 give 0.7.
		if (desiredWidth >= allowedWidth && desiredHeight >= allowedHeight) {
			float wFactor = allowedWidth / desiredWidth;
			float hFactor = allowedHeight / desiredHeight;

			if (wFactor < hFactor) {
				scale = allowedWidth / desiredWidth;

			} else {
				scale = allowedHeight / desiredHeight;

			}

		} else if (desiredWidth >= allowedWidth)

		{
			scale = allowedWidth / desiredWidth;

		} else if (desiredHeight >= allowedHeight) {
			scale = allowedHeight / desiredHeight;

		} else {
			scale = 1;
		}

		// Capped even when there is room: with GameConfig.scale 1 and a board that fits, scale 1
		// becomes 0.8 and tiles are 118.4 units wide.
		if (scale >= 0.8f)
			scale = 0.8f;
		float tileSize = scale * 148f * GameConfig.scale;

		setWidth(columns * tileSize);
		setHeight(tileSize * rows);

		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				TileActor cell = new TileActor(game, scale);
				cell.setX(j * cell.getWidth());
				// Row 0 sits at the top: y counts down from the board height by one cell per row.
				cell.setY(getHeight() - i * cell.getHeight() - cell.getHeight());
				cell.setScale(scale);
				backgroundLayer.addActor(cell);
				backgrounds[i][j] = cell;
			}
		}

	}

	/**
	 * Also stores the row and column on the tile and rebuilds the energy list, so an energy piece
	 * placed here is used by the next refresh or update.
	 */
	public void setTile(int i, int j, PipeActor tile) {
		tile.tileX = i;
		tile.tileY = j;
		tiles[i][j] = tile;
		collectEnergies();
	}

	public PipeActor getTile(int i, int j) {
		return tiles[i][j];
	}

	/**
	 * Reset the board by clearing the lit fields and then setting the lit
	 * fields for all the connected pipes starting from the Energy source.
	 */
	public void refresh() {
		// All lit state is cleared first, so pipes no longer connected to a source go dark.
		resetTiles();
		for (int i = 0; i < energies.size(); i++) {
			// Each source starts from its active side and carries its own index as the energy
			// value passed through the pipes.
			int side = (energies.get(i).getActiveSide());
			propagateEnergy(energies.get(i), energies.get(i).getIndex(), side);
		}
		updateColorCounts();

		
		// checkWin notifies the listener on completion; collectors are pulsed or reset only when
		// the level is not complete.
		if (!checkWin())
			activateCollectors();

	}

	/**
	 * Lights all the connected pipes
	 */
	public void update() {
		// Same propagation as refresh, but without colour counting or the win check, so the
		// listener hears nothing.
		resetTiles();
		for (int i = 0; i < energies.size(); i++) {
			int side = (energies.get(i).getActiveSide());
			propagateEnergy(energies.get(i), energies.get(i).getIndex(), side);
		}
		activateCollectors();
	}

	private void updateColorCounts() {
		// Keeps the prior counts for comparison; labels col1 to col6 map to red, yellow, blue,
		// green, mixed1 and mixed2, and any other label is not counted.
		previousColors = currentColors;
		currentColors = new LevelColorVo();
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				if (tiles[i][j] != null && tiles[i][j].getType() == BlockType.COLLECTOR
						&& ((CollectorPiece) tiles[i][j]).isActive()) {

					if (tiles[i][j].getLabel().equals("col1")) {
						currentColors.red++;
					} else if (tiles[i][j].getLabel().equals("col2")) {
						currentColors.yellow++;
					} else if (tiles[i][j].getLabel().equals("col3")) {
						currentColors.blue++;
					} else if (tiles[i][j].getLabel().equals("col4")) {
						currentColors.green++;
					} else if (tiles[i][j].getLabel().equals("col5")) {
						currentColors.mixed1++;
					} else if (tiles[i][j].getLabel().equals("col6")) {
						currentColors.mixed2++;
					}
				}
			}
		}

		if (listener != null) {
			listener.onColorsChanged(currentColors, previousColors);
		}
	}

	private void activateCollectors() {

		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				if (tiles[i][j] != null && tiles[i][j].getType() == BlockType.COLLECTOR) {

					// Inactive collectors have their animation reset, and active ones pulse.
					if (!((CollectorPiece) tiles[i][j]).isActive()) {
						((CollectorPiece) tiles[i][j]).resetAnimation();
					} else {
						((CollectorPiece) tiles[i][j]).pulse();
					}
				}
			}
		}
	}

	/**
	 * Returns true only when every collector is active and a listener is set; a board with no
	 * collectors counts as all active.
	 */
	private boolean checkWin() {
		boolean win = true;
		boolean active = true;
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				if (tiles[i][j] != null && tiles[i][j].getType() == BlockType.COLLECTOR) {
					if (!((CollectorPiece) tiles[i][j]).isActive()) {
						active = false;
					}
				}
			}
		}
		// With no listener this returns false even when every collector is active.
		if (active && listener != null) {
			listener.onLevelComplete();
		} else {
			win = false;
		}

		return win;
	}

	/**
	 * Sets all the lit fields to unlit
	 */
	public void resetTiles() {
		// Expects every cell to hold a tile, since this loop does no null check; the constructor
		// fills all of them.
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				tiles[i][j].deactivate();
			}
		}
	}

	/**
	 * Populates a list of the Energy sources so we can light up the
	 * corresponding pipes when they are updated
	 */
	private void collectEnergies() {
		energies.clear();
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				if (tiles[i][j] != null && tiles[i][j].getType() == BlockType.ENERGY) {
					energies.add((EnergyPiece) tiles[i][j]);
				}
			}
		}
	}

	/**
	 * tileX is a row and tileY a column, so UP and DOWN change the row and LEFT and RIGHT the
	 * column; returns null past any edge.
	 */
	private PipeActor getNeighbor(int tileX, int tileY, Direction dir) {
		switch (dir) {

		case RIGHT:
			if (tileY + 1 < columns) {
				return tiles[tileX][tileY + 1];
			}
			break;

		case UP:
			if (tileX - 1 >= 0) {
				return tiles[tileX - 1][tileY];

			}
			break;

		case LEFT:
			if (tileY - 1 >= 0) {
				return tiles[tileX][tileY - 1];
			}
			break;

		case DOWN:
			if (tileX + 1 < rows) {
				return tiles[tileX + 1][tileY];
			}
			break;
		}
		return null;
	}

	/**
	 * Recursive function that lights up all the pipes connected to the given
	 * tile, entered from the given side.
	 */
	private void propagateEnergy(PipeActor tile, int energy, int side) {

		boolean[] connections;
		int index = tile.getIndex();
		
		
		
		// A connector records the energy on the side it was entered, and its outgoing value and
		// open sides depend on that entry side.
		if ((tile.getType() == BlockType.CONNECTOR)) {
		
		
			((ConnectorPiece) tile).setSideLit(true, PipeActor.fromIndex(side));

			((ConnectorPiece) tile).setConnection(energy, PipeActor.fromIndex(side));
			
			index = ((ConnectorPiece) tile).getRotation(PipeActor.fromIndex(side));
			connections = ((ConnectorPiece) tile).getSides(PipeActor.getOpposite(PipeActor.fromIndex(side)));
			
			
		} else {
			connections = tile.getRotatedConnections();
		}
		
	

		// Collectors end the path: they record the energy on the entering side and pass nothing
		// on.
		if (tile.getType() == BlockType.COLLECTOR) {
			((CollectorPiece) tile).connectSide(energy, PipeActor.fromIndex(side));
		
		} else {
			
			int[] outputs = null;
			// A mixer stores the input in a slot; tryComplete gives the values to emit, and an
			// empty result stops the path here.
			if(tile.getType() == BlockType.MIXER){
				((MixerItem) tile).setSlotValue(energy,PipeActor.fromIndex(side));
				
				
				connections = ((MixerItem) tile).getOutputSides();
				outputs =  ((MixerItem) tile).tryComplete();
				if(outputs.length ==0){
					return;
				}
			
			}
			// Tiles other than mixers pass on one value: the tile's own index, or for a connector
			// the value from getRotation.
			if(outputs == null){
				outputs = new int[] {index};
			}
			int e = 0;
			for (int i = 0; i < connections.length; i++) {
				if (connections[i]) {
					// Outputs are handed out round-robin over the open sides: outputs {3, 5} on
					// three open sides give 3, 5, 3.
					index = outputs[e%outputs.length];
					e++;
					Direction newDir = PipeActor.fromIndex(i);
					PipeActor neighboringTile = getNeighbor(tile.tileX, tile.tileY, newDir);
			
					// A connector neighbour is entered only through a side not yet lit and only if
					// it opens towards this tile, so it can still be entered from its other sides.
					if ((neighboringTile != null && (neighboringTile.getType() == BlockType.CONNECTOR))) {

						if (neighboringTile.getType() != BlockType.ENERGY) {

							if (!((ConnectorPiece) neighboringTile).isSideLit(newDir)) {
								if (neighboringTile.hasConnection(PipeActor.getOpposite(newDir))) {
									propagateEnergy(neighboringTile, index,
											PipeActor.toIndex(PipeActor.getOpposite(newDir)));
								}
							}
						}

					} else if (neighboringTile != null && neighboringTile.getType() != BlockType.ENERGY) {

						// Other neighbours are entered only while inactive and only if they open
						// towards this tile; energy sources are never entered.
						if (neighboringTile != null && !neighboringTile.isActive()) {

							if (neighboringTile.hasConnection(PipeActor.getOpposite(newDir))) {

								propagateEnergy(neighboringTile, index,
										PipeActor.toIndex(PipeActor.getOpposite(newDir)));
							}
						}
					}

				}

			}
		}
	}

	public void scheduleEffects() {
		// Collector pulse after 0.3 seconds, board shake after 0.9.
		TimerManager.addTimer(new Timer(0.3f, false, new CollectorPulse(this)));
		TimerManager.addTimer(new Timer(0.9f, false, new ShakeTask(this)));
		
	}

	public void shake(float d) {
		// Drops any running shake; the targets below are computed now from the current x and y, so
		// the sequence ends where it started.
		clearActions();
		game.gameData.sounds.play("heavy", 0.3f);
		// Offsets shrink by halves: shake(2) with heightScale 1 gives 4, 2 and 1, over 0.41
		// seconds in total.
		float offset = 2*d*GameConfig.heightScale;
		float offset2 = 1*d*GameConfig.heightScale;
		float offset3 = 0.5f*d*GameConfig.heightScale;
		
		float startX = getX();
		float startY = getY();
		SequenceAction shakeBoardAction = new SequenceAction();
		shakeBoardAction.addAction(Actions.moveTo(getX() - offset, (getY() + offset), 0.05f));
		shakeBoardAction.addAction(Actions.moveTo(getX() + offset, getY() - offset, 0.06f));
		shakeBoardAction.addAction(Actions.moveTo(getX() + offset, getY() + offset, 0.04f));
		shakeBoardAction.addAction(Actions.moveTo(getX() - offset2, getY() - offset2, 0.07f));
		shakeBoardAction.addAction(Actions.moveTo(getX() - offset2, getY() + offset2, 0.05f));
		shakeBoardAction.addAction(Actions.moveTo(getX() + offset3, getY() - offset3, 0.06f));
		shakeBoardAction.addAction(Actions.moveTo(getX() + offset3, getY() + offset3, 0.04f));
		shakeBoardAction.addAction(Actions.moveTo(startX, startY, 0.04f));
		addAction(shakeBoardAction);
		
	}

	/**
	 * Display the board in the actually shown tilemap group
	 */
	public void display() {

		// Removes the tiles shown before, so calling display again does not duplicate them.
		tileLayer.clear();

		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {

				PipeActor tile = tiles[i][j];
				tile.resetState(scale);
				
				// Each tile goes to its cell's corner plus half a tile, with row 0 at the top.
				tile.setX(j * tile.getWidth() + tile.getWidth() / 2);
				tile.setY(getHeight() - i * tile.getHeight() - tile.getHeight() / 2);
				tileLayer.addActor(tile);
				tile.setDirection(tile.getCurrentDirection());
				// Tiles ignore touch so clicks reach the background cell beneath, whose listener
				// reports the tile.
				tile.setTouchable(Touchable.disabled);

				// The listener is added once per cell, so repeated display calls do not stack
				// them.
				if (backgrounds[i][j].getListeners().size == 0) {
					backgrounds[i][j].addListener(new TileClickListener(this, i, j));
				}

			}
		}

		// Bring the collector, energy and mixer sprites to the front
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				if (tiles[i][j].getType() == BlockType.COLLECTOR || tiles[i][j].getType() == BlockType.ENERGY
						|| tiles[i][j].getType() == BlockType.MIXER) {
					// A z index beyond the child count moves the tile to the end of the layer,
					// drawing it above ordinary pipes.
					tiles[i][j].setZIndex(1000);
				}

			}
		}

	}

}
