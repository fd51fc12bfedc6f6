/*
 * Level editor stage with a palette of every item core along the top and a centred board below it.
 * Clicking a palette entry replaces the selected tile's piece. Arrow keys rebuild the board at a
 * new size, and levels move in and out as JSON through the desktop system clipboard. The rows and
 * columns fields drive createBoard, while a pasted level gives its own size straight to the Board.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Json;
import com.gartevik.candyjuice.CandyGame;
import com.gartevik.candyjuice.screens.MainMenuScreen;
import com.gartevik.candyjuice.data.vo.BoardVO;
import com.gartevik.candyjuice.data.vo.ItemCoreVO;
import com.gartevik.candyjuice.data.vo.ItemVO;
import com.gartevik.candyjuice.data.vo.LevelVO;
import com.gartevik.candyjuice.logic.Board;
import com.gartevik.candyjuice.logic.BlockType;
import com.gartevik.candyjuice.logic.CollectorPiece;
import com.gartevik.candyjuice.logic.ConnectorPiece;
import com.gartevik.candyjuice.logic.EnergyPiece;
import com.gartevik.candyjuice.logic.MixerItem;
import com.gartevik.candyjuice.logic.PipeActor;
import com.gartevik.candyjuice.widgets.TouchableImage;

import java.util.ArrayList;

public class LevelEditorStage extends GameStage {
	/**
	 * The tile last placed by placeItem; while it is null, ItemPlaceListener ignores palette
	 * clicks.
	 */
	PipeActor selectedItem = null;
	Board board;
	private Group itemsGroup;
	private Group boardGroup;

	private int rows = 3;
	private int columns = 3;

	public LevelEditorStage(
			float width,
			float height,
			boolean stretch,
			CandyGame game) {
		super(width, height, stretch, game);

		// The editor takes keyboard input itself; item cores must be loaded before
		// buildItemPalette iterates them.
		Gdx.input.setInputProcessor(this);
		this.gameData.loadItemCores();
		buildItemPalette();

		createBoard();
		refreshBoard();
	}

	private void buildItemPalette() {
		itemsGroup = new Group();
		addActor(itemsGroup);
		boardGroup = new Group();
		addActor(boardGroup);

		int col = -1;
		int row = 0;

		// The palette holds ten entries per row: col starts at -1 so the first entry lands at 0,
		// and the eleventh wraps to col 0, row 1.
		for (ItemCoreVO vo : gameData.itemCores.values()) {

			final TouchableImage view = new TouchableImage(gameData.resources.getRegion(vo.imgName));
			view.index = vo.core_id;
			view.addListener(new ItemPlaceListener(this, view));

			col++;
			if (col > 9) {
				col = 0;
				row++;
			}

			view.setScaleX(0.32f);
			view.setScaleY(0.32f);
			// Rows stack down from the stage top: with stage height 800 and a 100-unit image
			// scaled to 32, row 0 sits at y 768 and row 1 at y 736.
			view.setY(getHeight() - (row + 1) * view.getHeight() * view.getScaleX());
			view.setX(col * view.getWidth() * view.getScaleX());

			itemsGroup.addActor(view);
		}

	}

	private void createBoard() {
		board = new Board(this, rows, columns);
	}

	private void refreshBoard() {
		// Clearing first leaves only the current board in boardGroup.
		boardGroup.clear();
		board.display();
		// Centres the board and drops it 70 units, e.g. a 480×800 stage with a 300×300 board gives
		// x 90 and y 180.
		board.setX((getWidth() / 2) - (board.getWidth() / 2));
		board.setY((getHeight() / 2) - (board.getHeight() / 2) - 70);
		boardGroup.addActor(board);
		// The listener is attached on every refresh because the board may be a newly built one.
		board.listener = new EditorBoardListener(this);
	}

	private void resizeBoard() {
		// Clamps both sizes to 1..20 before rebuilding, so UP at 20 rows still rebuilds a 20-row
		// board, and pieces on the old Board are dropped.
		if (rows < 1) {
			rows = 1;
		}
		if (columns < 1) {
			columns = 1;
		}
		if (rows > 20) {
			rows = 20;
		}
		if (columns > 20) {
			columns = 20;
		}
		createBoard();
		refreshBoard();
	}

	// Arrow keys resize the board, L pastes a level from the clipboard, S copies it there
	public boolean keyDown(int keyCode) {
		switch (keyCode) {
			case Input.Keys.UP:
				rows++;
				resizeBoard();
				break;
			case Input.Keys.DOWN:
				rows--;
				resizeBoard();
				break;
			case Input.Keys.LEFT:
				columns--;
				resizeBoard();
				break;
			case Input.Keys.RIGHT:
				columns++;
				resizeBoard();
				break;
			case Input.Keys.L:
				pasteLevel();
				break;
			case Input.Keys.S:
				copyLevel();
				break;
			case Input.Keys.ESCAPE:
				game.setScreen(new MainMenuScreen(this.game));
				break;
		}
		// Handled keys still go on to Stage.keyDown, whose result is returned.
		return super.keyDown(keyCode);
	}

	private void pasteLevel() {
		// Relies on AWT's system clipboard from desktop Java.
		java.awt.datatransfer.Clipboard clipboard = java.awt.Toolkit.getDefaultToolkit().getSystemClipboard();
		try {
			String text = (String) clipboard.getData(java.awt.datatransfer.DataFlavor.stringFlavor);

			LevelVO levelVO = gameData.parseLevel(text);

			BoardVO boardVO = levelVO.board;

			// The pasted size goes straight to the Board, and rows and columns keep their old
			// values, so a later arrow key resizes from those.
			board = new Board(this, boardVO.rows, boardVO.columns);

			for (int i = 0; i < levelVO.items.size(); i++) {
				ItemVO item = levelVO.items.get(i);
				ItemCoreVO vo = gameData.itemCores.get(item.core_id);

				PipeActor picture = null;
				// The core type maps through BlockType; a collector core without colours leaves
				// picture null, and its tile is skipped.
				BlockType blockType = BlockType.fromValue(vo.type);
				switch (blockType) {
					case CONNECTOR:
						picture = new ConnectorPiece(this, vo.imgName);
						((ConnectorPiece) picture).applyCore(vo);
						break;
					case ENERGY:
						picture = new EnergyPiece(this, vo.color, vo.imgName);
						break;
					case MIXER:
						picture = new MixerItem(this, vo);
						break;
					case COLLECTOR:
						if (vo.colors != null && vo.colors.length > 0) {
							picture = new CollectorPiece(this, vo.colors, vo.imgName);
						}
						break;
				}
				if (picture != null) {
					// rotations carries the core_id, which copyLevel writes back as core_id; the
					// facing is random among the four indexes.
					picture.rotations = vo.core_id;
					picture.setConnections(vo.points);
					picture.setDirection(PipeActor.fromIndex(MathUtils.random(0, 3)));

					board.setTile(item.row, item.column, picture);
				}

			}

			board.refresh();
			refreshBoard();

		} catch (Exception ex) {
			// Any failure, such as non-text clipboard data or a parse error, is printed, and
			// refreshBoard is skipped.
			ex.printStackTrace();
		}

	}

	private void copyLevel() {
		LevelVO levelVO = new LevelVO();

		PipeActor item = null;
		ArrayList<ItemVO> items = new ArrayList<>();
		// Every row and column is written, one ItemVO per tile, with core_id taken from that
		// piece's rotations.
		for (int i = 0; i < board.getRows(); i++) {
			for (int n = 0; n < board.getColumns(); n++) {
				item = board.getTile(i, n);
				ItemVO vo = new ItemVO();
				vo.row = i;
				vo.column = n;
				vo.core_id = item.rotations;
				items.add(vo);
			}
		}

		BoardVO boardVO = new BoardVO();
		boardVO.columns = board.getColumns();
		boardVO.rows = board.getRows();

		levelVO.board = boardVO;
		levelVO.items = items;
		Json json = new Json();
		String str = LevelVO.toJson(levelVO);

		java.awt.datatransfer.StringSelection selection = new java.awt.datatransfer.StringSelection(str);
		java.awt.datatransfer.Clipboard clipboard = java.awt.Toolkit.getDefaultToolkit().getSystemClipboard();
		// No clipboard owner is registered, so nothing is notified when the contents are later
		// replaced.
		clipboard.setContents(selection, null);
	}

	/**
	 * Numeric core types map as 1 collector, 2 connector, 3 energy and 4 mixer; any other type, or
	 * a collector without colours, keeps the plain PipeActor created first.
	 */
	final void placeItem(ItemCoreVO vo, int row, int column) {
		PipeActor picture = new PipeActor(this);

		switch (vo.type) {
			case 1:
				if (vo.colors != null && vo.colors.length > 0) {
					picture = new CollectorPiece(this, vo.colors, vo.imgName);
				}
				break;
			case 2:
				picture = new ConnectorPiece(this, vo.imgName);
				((ConnectorPiece) picture).applyCore(vo);
				break;
			case 3:
				picture = new EnergyPiece(this, vo.color, vo.imgName);
				break;
			case 4:
				picture = new MixerItem(this, vo);
				break;
		}

		picture.rotations = vo.core_id;
		picture.setConnections(vo.points);
		picture.setDirection(PipeActor.fromIndex(MathUtils.random(0, 3)));

		board.setTile(row, column, picture);
		board.display();
		// The new piece becomes the selection, so the next palette click replaces this same tile.
		selectedItem = picture;
		board.refresh();
	}
}
