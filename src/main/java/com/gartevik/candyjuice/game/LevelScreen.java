/*
 * Runs one pipe-rotation puzzle level as a stage. It loads the level's items into a Board, stacks
 * layer groups, builds the HUD and dialogs, and advances the elapsed-time ticker from act. The
 * constructor calls loadLevel first, because setupLevel, createTimer and the board listener all
 * read the board it builds. Completing a level does one of three things: it loads the next level
 * in place, opens a purchase or level-select path, or leaves for another screen. Pausing, the two
 * press handlers and the review prompt all share the dialog visibility checks and the paused flag.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.gartevik.candyjuice.CandyGame;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.screens.EpisodeSelectScreen;
import com.gartevik.candyjuice.screens.MainMenuScreen;
import com.gartevik.candyjuice.data.vo.BoardVO;
import com.gartevik.candyjuice.data.vo.EpisodeVO;
import com.gartevik.candyjuice.data.vo.ItemCoreVO;
import com.gartevik.candyjuice.data.vo.ItemVO;
import com.gartevik.candyjuice.data.vo.LevelResultVO;
import com.gartevik.candyjuice.data.vo.LevelVO;
import com.gartevik.candyjuice.data.vo.ShopVo;
import com.gartevik.candyjuice.data.vo.WrightPositionVO;
import com.gartevik.candyjuice.dialog.MessageDialog;
import com.gartevik.candyjuice.dialog.OutOfCoinsDialog;
import com.gartevik.candyjuice.dialog.PauseDialog;
import com.gartevik.candyjuice.dialog.PlayMoreDialog;
import com.gartevik.candyjuice.dialog.ReviewDialog;
import com.gartevik.candyjuice.dialog.WinDialog;
import com.gartevik.candyjuice.effects.ConnectTutorialGroup;
import com.gartevik.candyjuice.logic.BlockType;
import com.gartevik.candyjuice.logic.Board;
import com.gartevik.candyjuice.logic.CollectorPiece;
import com.gartevik.candyjuice.logic.ConnectorPiece;
import com.gartevik.candyjuice.logic.Direction;
import com.gartevik.candyjuice.logic.EnergyPiece;
import com.gartevik.candyjuice.logic.MixerItem;
import com.gartevik.candyjuice.logic.PipeActor;
import com.gartevik.candyjuice.timer.Ticker;
import com.gartevik.candyjuice.timer.Timer;
import com.gartevik.candyjuice.timer.TimerManager;
import com.gartevik.candyjuice.widgets.BackgroundImage;
import com.gartevik.candyjuice.widgets.FrameAnimation;
import com.gartevik.candyjuice.widgets.PooledParticleActor;
import com.gartevik.candyjuice.widgets.WiggleButton;

import java.util.ArrayList;

public class LevelScreen extends GameStage {

    /**
     * Together with level, picks which level loadLevel fetches. completeLevel advances level in
     * place, so one screen instance can play several levels in a row.
     */
    public int episode;
    public int level;
    private WiggleButton pauseButton;
    WiggleButton helpButton;
    WiggleButton helpActiveButton;
    Image helpUseImage;

    Image introCon;
    Image introFinger;
    FrameAnimation introTap;

    private Label levelLabel;
    PauseDialog pauseDialog;
    ReviewDialog reviewDialog;
    /**
     * A new Board replaces this on every loadLevel, so setupLevel must run afterwards to put the
     * new instance into boardGroup and attach its listener.
     */
    public Board board;
    /**
     * Built only by createTimer inside createPanels, which the constructor skips for episode 0
     * level 1, so every use is null-checked.
     */
    public Ticker countdownTimer;
    public Label timerLabel;
    public PlayMoreDialog playMoreDialog;
    public WinDialog winDialog;
    public OutOfCoinsDialog outOfCoinsDialog;


    // Timer related variables
    public int seconds = 0;
    /**
     * updateTimerText splits this counter into text fields. elapsedTicks / 60 goes into seconds
     * and minutesText, and elapsedTicks % 60 goes into secondsText. resetTimer zeroes it.
     */
    public int elapsedTicks = 0;
    public String minutesText = "";
    String secondsText = "";


    public int moveCount = 0;
    public int hintTicks = 0;
    public boolean finished = false;
    /**
     * True only while reloadLevel's call to loadLevel runs. It makes loadLevel reuse
     * gameData.currentLevel instead of loading the level by episode and number.
     */
    public boolean reloading = false;

    public boolean interactive = true;
    public boolean dialogShown = false;

    /**
     * Image names of the collector pieces placed by the latest loadLevel. It is cleared at the
     * start of each load so names do not pile up across levels.
     */
    private ArrayList<String> imageNames = new ArrayList();
    public boolean paused = false;
    /**
     * Levels completed since this screen was built. completeLevel increments it, and
     * maybeShowReviewDialog requires at least 6.
     */
    private int playedLevels = 0;

    /**
     * Layer groups are added to the stage in this order, so each later group draws above the
     * earlier ones and gets touches first: background, board, overlay, tutorial hints, then HUD.
     */
    private Group backgroundGroup;
    public Group boardGroup;
    private Group overlayGroup;
    private Group introGroup;
    public Group hudGroup;
    /**
     * Set by showTutorial. The finger pulse methods touch introFinger only while this is true.
     */
    boolean introActive = false;

    /**
     * The order of steps matters: loadLevel must come before setupLevel and createPanels, since
     * both read the board, and createTimer reads its column count.
     */
    public LevelScreen(float width, float height, boolean alwaysProcess, CandyGame game, int episode, int level) {
        super(width, height, alwaysProcess, game);
        // Makes this stage the input processor as soon as it is built, so touches reach its
        // actors.
        Gdx.input.setInputProcessor(this);
        this.episode = episode;
        this.level = level;

        backgroundGroup = new Group();
        // With transform off, libGDX draws the children without applying the group's own scale or
        // rotation, which this group never changes here.
        backgroundGroup.setTransform(false);
        boardGroup = new Group();
        overlayGroup = new Group();
        introGroup = new Group();
        hudGroup = new Group();

        addActor(backgroundGroup);
        addActor(boardGroup);
        addActor(overlayGroup);
        addActor(introGroup);
        addActor(hudGroup);

        // Prepare reference data
        gameData.loadLevelResults();
        // Level results feed computeScore and item cores feed loadLevel, so both must be loaded
        // before loadLevel runs.
        gameData.loadItemCores();

        loadLevel();
        createBackground();

        // The first tutorial level gets only the intro group, and setupLevel and createPanels are
        // skipped. The HUD, dialogs and ticker therefore do not exist there, which is why
        // pauseGame and the press handlers test for episode 0 level 1 before reading any dialog.
        if (episode == 0 && level == 1) {
            showIntroDialog();
        } else {
            setupLevel();
            createPanels();
        }

        // The dust effect is anchored at the stage's top-right corner. It is added after the layer
        // groups and any dialogs built so far, so it draws above them.
        PooledParticleActor dustEffect = new PooledParticleActor(this, "dust");
        dustEffect.setX(getWidth());
        dustEffect.setY(getHeight());
        dustEffect.start();
        addActor(dustEffect);

        // The banner is requested for every level except episode 0 levels below 5 and all of
        // episodes 4, 7 and 8. completeLevel repeats this same test.
        if ((episode == 0 && level < 5) || episode == 4 || episode == 7 || episode == 8) {
            // No Interstitial
        } else {
            game.setBannerPosition(0);
            game.setBannerShown(true);
        }
        playedLevels = 0;
    }

    /**
     * Rebuilds the HUD from scratch; hudGroup is cleared first so repeated calls do not stack
     * labels and buttons. createButtons must run before createTimer, which positions the timer
     * label by the pause button's height.
     */
    public void createPanels() {

        hudGroup.clear();

        createLevelLabel();
        createButtons();
        createTimer();

        pauseDialog = new PauseDialog(this, this);
        // Each dialog starts collapsed to scale 0 with its backdrop hidden. Each is added to the
        // stage after the layer groups, so it draws over the board and HUD.
        pauseDialog.contentGroup.setScale(0, 0);
        pauseDialog.background.setVisible(false);
        addActor(pauseDialog);

        messageDialog = new MessageDialog(this);
        messageDialog.content.setScale(0, 0);
        messageDialog.background.setVisible(false);
        addActor(messageDialog);

        outOfCoinsDialog = new OutOfCoinsDialog(this, this);
        outOfCoinsDialog.content.setScale(0, 0);
        outOfCoinsDialog.background.setVisible(false);
        addActor(outOfCoinsDialog);

        playMoreDialog = new PlayMoreDialog(this);
        playMoreDialog.content.setScale(0, 0);
        playMoreDialog.overlay.setVisible(false);
        addActor(playMoreDialog);

        // buyDialog and shopDialog are added after the dialogs so they draw on top of them.
        addActor(buyDialog);
        addActor(shopDialog);


        // winDialog is built here but not added to the stage by this method. pauseGame and the
        // press handlers query its visibility, so it must exist before they run.
        winDialog = new WinDialog(this);
    }

    /**
     * The font scale is set before the Label is built, so the size the label measures, which is
     * used for centring, already includes that scale.
     */
    private void createLevelLabel() {
        LabelStyle style = new LabelStyle();
        style.font = fonts.getFont("kbshadow");
        style.font.getData().setScale(0.9f * GameConfig.widthScale);
        levelLabel = new Label("Level " + level, style);
        levelLabel.setX(getWidth() / 2f - levelLabel.getWidth() / 2f);
        levelLabel.setY(getHeight() - levelLabel.getHeight() + 10 * GameConfig.heightScale);

        hudGroup.addActor(levelLabel);
    }

    /**
     * Restores tile directions from a row-major string of digits, one character per tile. With 4
     * columns, tile (2,1) reads character 2*4+1 = 9. The string needs at least rows*columns
     * characters, each a decimal digit, or charAt or parseInt throws. board.update runs after
     * every tile.
     */
    void loadBoard(String bString) {
        for (int i = 0; i < board.rows; i++) {
            for (int j = 0; j < board.columns; j++) {
                int id = Integer.parseInt(bString.charAt((i * board.columns) + j) + "");
                board.tiles[i][j].setDirectionIndex(id);
                board.update();
            }
        }
    }

    /**
     * Inverse of loadBoard: appends each tile's direction index in the same row-major order. A 2x3
     * board yields six characters when every index is one digit, and loadBoard can read that back.
     */
    final String serializeBoard() {
        String boardString = "";
        for (int i = 0; i < board.rows; i++) {
            for (int j = 0; j < board.columns; j++) {
                boardString += Integer.toString(PipeActor.toIndex(board.tiles[i][j].direction));
            }
        }
        return boardString;
    }

    /**
     * Applies the stored solution with the same row-major digit decoding as loadBoard, schedules
     * StartCountdownCallback for 2 seconds later and returns true. With no stored solution it
     * pauses, shows a message and returns false, leaving the board untouched.
     */
    public boolean showHelp() {
        boolean showed = false;
        WrightPositionVO helpVo = gameData.getRightPosition(episode, level);
        if (helpVo != null) {
            String hintString = helpVo.val;
            for (int i = 0; i < board.rows; i++) {
                for (int j = 0; j < board.columns; j++) {
                    int id = Integer.parseInt(hintString.charAt((i * board.columns) + j) + "");
                    board.tiles[i][j].setDirectionIndex(id);
                    board.update();
                }
            }

            TimerManager.addTimer(new Timer(2.0f, false, new StartCountdownCallback(this)));
            showed = true;
        } else {
            // pauseGame must run before messageDialog.show, because pauseGame returns early while the
            // message dialog is visible.
            pauseGame();
            messageDialog.setMessage("There is no help for this level");
            messageDialog.show();
        }
        return showed;

    }

    public void updateLevelText() {
        levelLabel.setText("Level " + level);
    }

    /**
     * Switches to the current episode's level list. The current level goes into unusedCounter, and
     * the new screen is set up before setScreen switches to it.
     */
    public void startLevelPopup() {
        EpisodeSelectScreen selectScreen = new EpisodeSelectScreen(game);
        selectScreen.unusedCounter = level;
        selectScreen.showLevels(episode, false);
        game.setScreen(selectScreen);
    }

    /**
     * Opens the overview of the given episode, copying unlockedEpisode into nextEpisode before the
     * switch.
     */
    public void openEpisodeResult(int episode) {
        EpisodeSelectScreen selectScreen = new EpisodeSelectScreen(game);
        selectScreen.showEpisode(episode, true);
        gameData.nextEpisode = gameData.unlockedEpisode;
        game.setScreen(selectScreen);
    }

    /**
     * Both help buttons share the same top-right spot. helpActiveButton and helpUseImage start
     * hidden, and helpActiveButton is added after helpButton so it covers it when made visible.
     * helpUseImage sits just below the buttons.
     */
    private void createButtons() {
        helpActiveButton = new WiggleButton(resources.getRegion("helpBtnActive"));

        helpActiveButton.setX(getWidth() - helpActiveButton.getWidth() + 0 * GameConfig.scale);
        helpActiveButton.setY(getHeight() - helpActiveButton.getHeight() - 5f * GameConfig.fitScale);
        helpActiveButton.setVisible(false);

        helpUseImage = new Image(resources.getRegion("helpUse"));
        helpUseImage.setX(helpActiveButton.getX());
        helpUseImage.setY(helpActiveButton.getY() - helpUseImage.getHeight() - 5f * GameConfig.fitScale);
        helpUseImage.setVisible(false);

        helpButton = new WiggleButton(resources.getRegion("helpBtn"), resources.getRegion("helpBtnPressed"));
        helpButton.setX(getWidth() - helpButton.getWidth() + 0 * GameConfig.scale);
        helpButton.setY(getHeight() - helpButton.getHeight() - 5f * GameConfig.fitScale);
        helpButton.addListener(new HelpButtonListener(this));
        helpButton.startWiggle(1.1f);
        hudGroup.addActor(helpButton);
        hudGroup.addActor(helpActiveButton);
        hudGroup.addActor(helpUseImage);

        pauseButton = new WiggleButton(resources.getRegion("pauseBtn"), resources.getRegion("pauseBtnPressed"));
        pauseButton.setX(5f * GameConfig.scale);
        pauseButton.setY(getHeight() - pauseButton.getHeight() - 5f * GameConfig.fitScale);
        pauseButton.addListener(new PauseButtonListener(this));
        pauseButton.startWiggle(1.1f);
        hudGroup.addActor(pauseButton);
    }

    /**
     * Sets paused and pauses the music and ticker, unless episode 0 level 1 is running or a listed
     * dialog is visible. The tutorial test comes first, so short-circuiting skips dialogs that
     * were never created there. The pause dialog and playMoreDialog are not checked, so showing
     * either does not block a pause.
     */
    public void pauseGame() {
        if ((episode == 0 && level == 1)
                || messageDialog.isVisible()
                || buyDialog.isVisible()
                || winDialog.isVisible()
                || outOfCoinsDialog.isVisible()
                || (reviewDialog != null && reviewDialog.isVisible())) {
            return;
        }
        paused = true;
        gameData.music.pause();
        if (countdownTimer != null) {
            countdownTimer.pause();
        }
    }

    /**
     * Works as a toggle. It first hides the pause dialog if visible. If paused, it resumes.
     * Otherwise, when no blocking dialog is up, it plays the click, shows playMoreDialog and
     * pauses.
     */
    public void onPressDown() {
        if (episode == 0 && level == 1) return;
        if (pauseDialog.isVisible()) {
            pauseDialog.hide();
        }

        if (paused) {
            resumeGame();
        } else {
            if (messageDialog.isVisible() || buyDialog.isVisible() || winDialog.isVisible() || outOfCoinsDialog.isVisible() || (reviewDialog != null && reviewDialog.isVisible())) {
                return;
            } else {
                gameData.sounds.play("buttondown", 0.15f);
                // playMoreDialog is not among the panels pauseGame checks, so showing it first still
                // lets the pause go through.
                playMoreDialog.show();
                pauseGame();
            }
        }
    }

    /**
     * Unlike onPressDown, it never resumes: it returns if already paused, and otherwise pauses
     * before showing playMoreDialog.
     */
    public void onPressUp() {
        if (episode == 0 && level == 1) return;
        if (paused) return;
        if (buyDialog.isVisible() || messageDialog.isVisible() || winDialog.isVisible() || outOfCoinsDialog.isVisible()) return;
        pauseGame();
        gameData.sounds.play("buttondown", 0.15f);
        playMoreDialog.show();
    }

    /**
     * Clears paused and resumes the ticker before hiding playMoreDialog.
     */
    public void resumeGame() {
        paused = false;
        if (countdownTimer != null) {
            countdownTimer.resume();
        }
        if (playMoreDialog.isVisible()) {
            playMoreDialog.hide();
        }
        if (playMoreDialog.isVisible()) {
            pauseDialog.hide();
        }
    }

    /**
     * Needs pauseButton from createButtons and the board from loadLevel. On boards with 10 or more
     * columns, the label sits one label height higher than on a 9-column board. The label stays
     * hidden for episode 0 levels 1 to 10.
     */
    private void createTimer() {
        LabelStyle style = new LabelStyle();
        style.font = fonts.getFont("kbwhite");
        style.font.getData().setScale((0.7f * GameConfig.widthScale));

        timerLabel = new Label("00 : 00", style);
        timerLabel.setX(getWidth() / 2f - timerLabel.getWidth() / 2f);
        if (board.columns >= 10) {
            timerLabel.setY(getHeight() - pauseButton.getHeight() - GameConfig.heightScale * 20f);
        } else {
            timerLabel.setY(getHeight() - pauseButton.getHeight() - timerLabel.getHeight() - GameConfig.heightScale * 20f);
        }

        hudGroup.addActor(timerLabel);

        if (episode == 0 && level < 11) {
            timerLabel.setVisible(false);
        }

        countdownTimer = new Ticker(1f, true, new ElapsedTimeTickListener(this));
    }

    /**
     * Only computes the two text fields and never writes timerLabel. Each part is padded to two
     * digits: 125 ticks give minutesText "02" and secondsText "05". Once the quotient passes 59,
     * for example at 3600 ticks, resetTimer zeroes the counter first, so secondsText becomes "00".
     */
    final void updateTimerText() {

        seconds = elapsedTicks / 60;
        if (seconds <= 59) {
            if (seconds < 10) {
                minutesText = "0" + seconds;
            } else {
                minutesText = seconds + "";
            }
        } else {
            resetTimer();
        }
        if (elapsedTicks % 60 < 10) {
            secondsText = "0" + elapsedTicks % 60;
        } else {
            secondsText = (elapsedTicks % 60) + "";
        }
    }

    /**
     * Returns an empty string until createTimer has built the label; after that it returns the
     * label text with a fixed prefix.
     */
    public CharSequence getTimerText() {
        if (timerLabel == null) return "";
        return "Time:          " + timerLabel.getText();
    }

    /**
     * Needs both timerLabel and countdownTimer, which createTimer builds together. loadLevel calls
     * this only once timerLabel exists.
     */
    public void resetTimer() {
        elapsedTicks = 0;
        seconds = 0;
        timerLabel.setText("00 : 00");
        countdownTimer.reset();
    }

    /**
     * Leaves the level for a new MainMenuScreen; completeLevel calls this after the final level of
     * the final episode.
     */
    public void openShop() {
        game.setScreen(new MainMenuScreen(game));
    }

    /**
     * Rebuilds the current level from gameData.currentLevel instead of from episode and level,
     * then attaches the new board through setupLevel. reloading is cleared before setupLevel, so
     * only the load step sees it.
     */
    public void reloadLevel() {
        reloading = true;
        loadLevel();
        reloading = false;
        setupLevel();
    }

    private void createBackground() {
        BackgroundImage bg = BackgroundImage.create(resources.getRegion("gameBG"), getWidth(), getHeight());
        backgroundGroup.addActor(bg);
    }

    /**
     * Builds a new Board sized from the level data and turns each item into a piece by its core's
     * block type. Each piece is oriented and placed at its row and column. Items whose type
     * matches no case, and collectors without colors, produce no piece, leaving that tile unset.
     * setupLevel, not this method, puts the board on the stage.
     */
    public void loadLevel() {
        LevelVO vo;
        if (reloading) {
            vo = gameData.currentLevel;
        } else {
            vo = gameData.loadLevel(episode, level);
        }
        BoardVO boardVo = vo.board;
        board = new Board(this, boardVo.rows, boardVo.columns);

        imageNames.clear();
        for (int i = 0; i < vo.items.size(); i++) {
            ItemVO item = vo.items.get(i);
            ItemCoreVO core = gameData.itemCores.get(item.core_id);
            PipeActor actor = null;
            switch (BlockType.fromValue(core.type)) {
                case COLLECTOR:
                    if (core.colors != null && core.colors.length > 0) {
                        actor = new CollectorPiece(this, core.colors, core.imgName);
                        imageNames.add(core.imgName);
                    }
                    break;
                case CONNECTOR:
                    actor = new ConnectorPiece(this, core.imgName);
                    ((ConnectorPiece) actor).applyCore(core);
                    break;
                case ENERGY:
                    actor = new EnergyPiece(this, core.color, core.imgName);
                    break;
                case MIXER:
                    actor = new MixerItem(this, core);
                    break;
                default:
                    break;
            }
            if (actor != null) {
                actor.rotations = core.core_id;
                actor.setConnections(core.points);
                // Tutorial cells get fixed directions. Every other piece gets a random direction
                // index, and MathUtils.random(0, 3) includes both ends, so all four are possible.
                if (!applyDirections(actor, item)) {
                    actor.setDirection(PipeActor.fromIndex(MathUtils.random(0, 3)));
                }
                board.setTile(item.row, item.column, actor);
            }

        }
        board.refresh();
        // On the constructor's first load the HUD does not exist yet, so the timer is reset only
        // on later loads.
        if (timerLabel != null) {
            resetTimer();
        }

        // For episode 2, level 5 this tracks game_screen/episode_2/level_5.
        game.trackEvent("game_screen/episode_" + episode + "/level_" + level);

    }

    /**
     * Fixes the starting direction of certain cells in episode 0 levels 1 and 2, so those tutorial
     * boards open in a known layout. It returns true when the item's cell is one of them; for
     * example, level 1 cell (1,1) gets UP. For every other level it returns false, and loadLevel
     * picks a random direction.
     */
    public boolean applyDirections(PipeActor actor, ItemVO item) {
        boolean assigned = false;
        if (episode == 0 && level == 1) {
            if (item.row == 1 && item.column == 0) {
                actor.setDirection(Direction.RIGHT);
                assigned = true;
            }
            if (item.row == 1 && item.column == 1) {
                actor.setDirection(Direction.UP);
                assigned = true;
            }
            if (item.row == 1 && item.column == 2) {
                actor.setDirection(Direction.LEFT);
                assigned = true;
            }
        }
        if (episode == 0 && level == 2) {
            if (item.row == 0 && item.column == 0) {
                actor.setDirection(Direction.DOWN);
                assigned = true;
            }
            if (item.row == 0 && item.column == 2) {
                actor.setDirection(Direction.RIGHT);
                assigned = true;
            }

            if (item.row == 1 && item.column == 0) {
                actor.setDirection(Direction.UP);
                assigned = true;
            }
            if (item.row == 1 && item.column == 1) {
                actor.setDirection(Direction.DOWN);
                assigned = true;
            }
            if (item.row == 1 && item.column == 2) {
                actor.setDirection(Direction.LEFT);
                assigned = true;
            }

            if (item.row == 2 && item.column == 1) {
                actor.setDirection(Direction.UP);
                assigned = true;
            }
        }
        return assigned;
    }

    /**
     * The local introGroup hides the field of the same name. This tutorial group therefore goes
     * straight onto the stage, and setupLevel's introGroup.clear does not remove it.
     */
    public void showIntroDialog() {

        ConnectTutorialGroup introGroup = new ConnectTutorialGroup(this);
        introGroup.playIntro();
        addActor(introGroup);

    }

    /**
     * Clears earlier hints, marks the tutorial active and builds the hints for the given type.
     * Types 1 and 2 add tap and finger visuals, and 3, 4, 6, 7 and 8 add only a text label. Any
     * other value, such as the 5 that setupLevel passes, adds nothing.
     */
    public void showTutorial(int type) {
        introGroup.clear();
        introActive = true;

        if (type == 1) {
            introCon = new Image(resources.getRegion("con0"));

            introCon.setX(getWidth() / 2f - introCon.getWidth() / 2f);
            introCon.setY(getHeight() / 2f - introCon.getHeight() / 2f - 30f * GameConfig.fitScale);
            introCon.setOriginX(introCon.getWidth() / 2f);
            introCon.setOriginY(introCon.getHeight() / 2f);
            introCon.setScale(0.8f);
            // Starts invisible; pulseTutorialFinger later raises introTap to full alpha and fades
            // the finger in.
            introCon.getColor().a = 0;
            // Hint actors ignore touches, so taps pass through the intro layer to the board
            // beneath it.
            introCon.setTouchable(Touchable.disabled);
            introGroup.addActor(introCon);

            introTap = new FrameAnimation(resources.animAtlases.get("tap"));
            introTap.setX(getWidth() / 2f - introTap.getWidth() / 2f);
            introTap.setY(getHeight() / 2f - introTap.getHeight() / 2f - 30f * GameConfig.fitScale);
            introTap.setOriginX(introTap.getWidth() / 2f);
            introTap.setOriginY(introTap.getHeight() / 2f);
            introTap.setTouchable(Touchable.disabled);
            introTap.getColor().a = 0;
            introGroup.addActor(introTap);

            introFinger = new Image(resources.getRegion("finger"));
            introFinger.setX(getWidth() / 2f - introFinger.getWidth() / 2f + 20f * GameConfig.scale);
            introFinger.setY(getHeight() / 2f - introFinger.getHeight() / 2f - 70f * GameConfig.fitScale);

            introFinger.setOriginX(introFinger.getWidth() / 2f);
            introFinger.setOriginY(introFinger.getHeight() / 2f);
            introFinger.setTouchable(Touchable.disabled);
            introFinger.getColor().a = 0;
            introFinger.setRotation(25);
            introGroup.addActor(introFinger);

            LabelStyle style = new LabelStyle();
            style.font = fonts.getFont("kbshadow");
            style.font.getData().setScale(0.8f * GameConfig.scale);

            Label introLabel = new Label("Tap to rotate Pipe", style);
            introLabel.setX(getWidth() / 2f - introLabel.getWidth() / 2f);
            introLabel.setY(getHeight() / 2f + 160f * GameConfig.fitScale);
            introLabel.setAlignment(Align.center);
            introGroup.addActor(introLabel);

            // Schedules PulseTutorialFingerCallback after 1 second. The pulse methods need
            // introTap and introFinger, which are set above.
            TimerManager.addTimer(new Timer(1, false, new PulseTutorialFingerCallback(this)));
        }
        if (type == 2) {
            introTap = new FrameAnimation(resources.animAtlases.get("tap"));
            introTap.setX(getWidth() / 2f + 45f * GameConfig.scale);
            introTap.setY(getHeight() / 2f + 13f * GameConfig.fitScale);
            introTap.setOriginX(introTap.getWidth() / 2f);
            introTap.setOriginY(introTap.getHeight() / 2f);
            introTap.setTouchable(Touchable.disabled);
            introGroup.addActor(introTap);

            introFinger = new Image(resources.getRegion("finger"));
            introFinger.setX(introTap.getX() + introTap.getWidth() / 2f - introFinger.getWidth() / 2f + 20f * GameConfig.scale);
            introFinger.setY(introTap.getY() + introTap.getHeight() / 2f - introFinger.getHeight() / 2f - 40f * GameConfig.fitScale);

            introFinger.setOriginX(introFinger.getWidth() / 2f);
            introFinger.setOriginY(introFinger.getHeight() / 2f);
            introFinger.setTouchable(Touchable.disabled);
            introFinger.getColor().a = 0;
            introFinger.setRotation(25);
            introGroup.addActor(introFinger);

            LabelStyle style = new LabelStyle();
            style.font = fonts.getFont("kbshadow");
            style.font.getData().setScale(0.8f * GameConfig.scale);

            Label introLabel = new Label("Candies rotate too", style);
            introLabel.setX(getWidth() / 2f - introLabel.getWidth() / 2f);
            introLabel.setY(getHeight() / 2f + 160f * GameConfig.fitScale);
            introLabel.setAlignment(Align.center);
            introGroup.addActor(introLabel);

            // Type 2 pulses once right away and schedules PulseTutorialFingerSmallCallback for 2
            // seconds later. Unlike type 1, its introTap keeps full alpha.
            pulseTutorialFingerSmall();

            TimerManager.addTimer(new Timer(2f, false, new PulseTutorialFingerSmallCallback(this)));
        }

        if (type == 3) {
            LabelStyle style = new LabelStyle();
            style.font = fonts.getFont("kbshadow");
            style.font.getData().setScale(0.8f * GameConfig.scale);

            Label introLabel = new Label("Colors are important", style);
            introLabel.setWrap(true);
            introLabel.setX(getWidth() / 2f - introLabel.getWidth() / 2f);
            introLabel.setY(getHeight() / 2f + 160f * GameConfig.heightScale);
            introLabel.setAlignment(Align.center);
            introGroup.addActor(introLabel);
        }

        if (type == 4) {
            LabelStyle style = new LabelStyle();
            style.font = fonts.getFont("kbshadow");
            style.font.getData().setScale(0.8f * GameConfig.scale);

            Label introLabel = new Label("Blueberry to Blue \n Orange to Orange", style);
            introLabel.setWrap(true);
            introLabel.setX(getWidth() / 2f - introLabel.getWidth() / 2f);
            introLabel.setY(getHeight() / 2f + 170f * GameConfig.heightScale);
            introLabel.setAlignment(Align.center);
            introGroup.addActor(introLabel);
        }

        if (type == 6) {
            LabelStyle style = new LabelStyle();
            style.font = fonts.getFont("kbshadow");
            style.font.getData().setScale(0.8f * GameConfig.scale);

            Label introLabel = new Label("Bridge can pass 2 colors", style);
            introLabel.setX(getWidth() / 2f - introLabel.getWidth() / 2f);
            introLabel.setY(getHeight() / 2f + 160f * GameConfig.heightScale);
            introLabel.setAlignment(Align.center);
            introGroup.addActor(introLabel);
        }

        if (type == 7) {
            LabelStyle style = new LabelStyle();
            style.font = fonts.getFont("kbshadow");
            style.font.getData().setScale(0.7f * GameConfig.scale);

            Label introLabel = new Label("If you mix blue and yellow, \n you'll get green! ", style);
            introLabel.setX(getWidth() / 2f - introLabel.getWidth() / 2f);
            introLabel.setY(getHeight() / 2f + 160f * GameConfig.heightScale);
            introLabel.setAlignment(Align.center);
            introGroup.addActor(introLabel);
        }

        if (type == 8) {
            LabelStyle style = new LabelStyle();
            style.font = fonts.getFont("kbshadow");
            style.font.getData().setScale(0.7f * GameConfig.scale);

            Label introLabel = new Label("Splitter splits colors, \n green=blue+yellow! ", style);
            introLabel.setX(getWidth() / 2f - introLabel.getWidth() / 2f);
            introLabel.setY(getHeight() / 2f + 160f * GameConfig.heightScale);
            introLabel.setAlignment(Align.center);
            introGroup.addActor(introLabel);
        }
    }

    /**
     * Shows the tap animation and shrinks the finger from 2.5x to 1.4x over 0.5 seconds while it
     * fades from 0.4 to full alpha. The two actions are added separately so they run in parallel,
     * and IntroTapRunnable runs when the fade ends.
     */
    final void pulseTutorialFinger() {

        if (introActive) {
            introTap.getColor().a = 1;
            introFinger.getColor().a = 0.4f;
            introFinger.setScale(2.5f);
            ScaleToAction ac = Actions.scaleTo(1.4f, 1.4f, 0.5f);
            SequenceAction ac2 = Actions.sequence(Actions.alpha(1f, 0.5f), Actions.run(new IntroTapRunnable(this)));
            introFinger.addAction(ac);
            introFinger.addAction(ac2);
        }
    }

    /**
     * Same pulse as pulseTutorialFinger, but from 2.3x to 1.2x and without touching introTap.
     * SecondIntroRunnable runs after the fade.
     */
    final void pulseTutorialFingerSmall() {

        if (introActive) {
            introFinger.getColor().a = 0.4f;
            introFinger.setScale(2.3f);
            ScaleToAction ac = Actions.scaleTo(1.2f, 1.2f, 0.5f);
            SequenceAction ac2 = Actions.sequence(Actions.alpha(1f, 0.5f), Actions.run(new SecondIntroRunnable(this)));
            introFinger.addAction(ac);
            introFinger.addAction(ac2);
        }
    }

    /**
     * Rates the time against the level's stored secondsPassed: up to 1.5 times it earns 3 stars,
     * up to 5 times earns 2, beyond that 1. With a reference of 40, 60 seconds gives 3, 61 to 200
     * give 2 and 201 gives 1. Without a stored result the answer is always 1.
     */
    public int computeScore(int seconds) {

        int stars = 1;
        LevelResultVO levelResultVo = gameData.getLevelResult(episode, level);

        if (levelResultVo != null) {
            if (seconds <= (levelResultVo.secondsPassed * 1.5f)) {
                stars = 3;
            } else if (seconds > (levelResultVo.secondsPassed * 1.5f)
                    && seconds <= (levelResultVo.secondsPassed * 5f)) {
                stars = 2;
            } else if (seconds > (levelResultVo.secondsPassed * 5f)) {
                stars = 1;
            }
        }

        return stars;
    }

    /**
     * Puts the current board into boardGroup and shows any tutorial hints for this episode and
     * level. It then centres the board 30 scaled units below the middle and attaches a new
     * listener. It must follow loadLevel, since loadLevel replaces the board.
     */
    public void setupLevel() {
        boardGroup.clear();
        introGroup.clear();

        board.display();
        boardGroup.addActor(board);

        if (episode == 0 && level == 1) {
            showTutorial(1);
        }
        if (episode == 0 && level == 2) {
            showTutorial(2);
        }
        if (episode == 0 && level == 7) {
            showTutorial(3);
        }
        if (episode == 0 && level == 8) {
            showTutorial(4);
        }
        if (episode == 0 && level == 9) {
            showTutorial(5);
        }
        if (episode == 1 && level == 1) {
            showTutorial(6);
        }
        if (episode == 4 && level == 1) {
            showTutorial(7);
        }
        if (episode == 4 && level == 41) {
            showTutorial(8);
        }

        board.setX(getWidth() / 2f - board.getWidth() / 2f);
        board.setY(getHeight() / 2f - board.getHeight() / 2f - 30f * GameConfig.heightScale);

        // Each loadLevel creates a new Board, so the listener is attached again here every time.
        board.listener = new LevelBoardListener(this);
        board.refresh();

    }

    public void refreshBoard() {
        board.scheduleEffects();
    }

    /**
     * Advances to the next level and decides where play goes. Past the last level of the last
     * episode, it records the end of the game and opens the menu screen. Past the last level of
     * any other episode, it opens that episode's overview. On a locked level it shows the buy
     * dialog or the level list; otherwise it loads the next level in place.
     */
    public void completeLevel() {
        level++;
        playedLevels++;
        if (countdownTimer != null) {
            countdownTimer.reset();
            countdownTimer.resume();
        }
        // Shows the timer from level 11 on, matching createTimer, which hides it only for episode
        // 0 levels 1 to 10.
        if (level > 10) {
            timerLabel.setVisible(true);
        }

        // Re-enables touches on the board and HUD layers for the next level.
        boardGroup.setTouchable(Touchable.enabled);
        hudGroup.setTouchable(Touchable.enabled);

        int epIndex = 0;
        // Find current episode vo in the episode list
        for (int i = 0; i < gameData.episodes.size(); i++) {
            // If no episode matches, epIndex stays 0; if several match, the last one wins.
            if (gameData.episodes.get(i).number == episode) {
                epIndex = i;
            }
        }

        // Check if we have episode listed for current position.
        if (epIndex + 1 == gameData.getEpisodes().size() && level > gameData.episodes.get(epIndex).lvlCount) {
            achievements.testEndGame();
            openShop();
        } else {
            if (epIndex + 1 <= gameData.getEpisodes().size()) {

                if (level > gameData.episodes.get(epIndex).lvlCount) {
                    retryLevel();

                } else {
                    // A locked level of status 1 opens the buy dialog, of status 3 the episode's level list
                    int status = ((EpisodeVO) gameData.getEpisodes().get(epIndex)).free;
                    boolean hasCoinPaid = true;
                    if (status == 1) {
                        hasCoinPaid = gameData.isPurchased(episode); // if it is coin pay check if coins paid
                    } else if (status == 3) {
                        // Status 3 levels are grouped in twenties: level 25 checks block (25 - 1)
                        // / 20 = 1, and level 20 checks block 0.
                        hasCoinPaid = gameData.isMaxed(episode, (level - 1) / 20);
                    }

                    // The gate applies only past level 4 and only while gameData.loaded is false.
                    // Otherwise the next level loads in place.
                    if ((status == 1 || status == 3) && hasCoinPaid == false && level > 4 && !gameData.loaded) {
                        gameData.music.pause();
                        if (status == 1) {
                            String sku = gameData.episodes.get(epIndex).sku;
                            ShopVo shopVo = gameData.getShopItem(sku);
                            buyDialog.setText(shopVo.fulldescription);
                            buyDialog.setTitles(shopVo.skindescriptiontop, shopVo.skindescriptionbottom);
                            buyDialog.setMessage(sku);
                            buyDialog.setMessage(sku);
                            buyDialog.show();
                            game.trackEventWithParams("Productivity", "buyDialogOpen", "gameNextBtn");
                        } else if (status == 3) {
                            EpisodeSelectScreen selectScreen = new EpisodeSelectScreen(game);
                            selectScreen.unusedCounter = 0;
                            selectScreen.showLevels(episode, true);
                            game.setScreen(selectScreen);
                        }
                    } else {
                        // Same sequence as a fresh level: update the label, build a new board from
                        // gameData, then attach and lay it out.
                        updateLevelText();
                        loadLevel();
                        setupLevel();

                    }
                }
            }

            // Runs on every completion except the final one, including those that switched to
            // another screen above.
            gameData.localStore.setReviewPending(true);
            if ((episode == 0 && level < 5) || episode == 4 || episode == 7 || episode == 8) {
                // No Interstitial
            } else {
                game.setBannerPosition(0);
                game.setBannerShown(true);
            }
        }
    }

    /**
     * Opens the current episode's overview through openEpisodeResult; the level itself is not
     * reloaded here.
     */
    public void retryLevel() {
        openEpisodeResult(episode);
    }

    /**
     * Advances the ticker by the frame time before the stage runs its actors' actions.
     */
    @Override
    public void act(float dt) {
        if (countdownTimer != null) {
            countdownTimer.update(dt);
        }
        super.act(dt);
    }

    /**
     * Returns true only when it actually shows the dialog. The eligibility test reads
     * this.episode, while the parameter is only passed on to the dialog. With 5 earlier prompts,
     * the wait is 24 * 3600 * 1000 = 86,400,000 ms, and the time since the last prompt must exceed
     * it.
     */
    final boolean maybeShowReviewDialog(int episode) {
        boolean unlocked = true;
        int reviewShowCount = gameData.localStore.getReviewShowCount();
        // The dialog can only appear after fewer than 20 prompts, past episode 1, and after at
        // least 6 levels completed on this screen.
        if (reviewShowCount < 20 && this.episode > 1 && playedLevels >= 6) {
            long currentTime = System.currentTimeMillis();
            long timeDiff = currentTime - gameData.localStore.getReviewLastShowDate();
            long timerTime = 0l;
            // The waiting time since the last dialog grows with the prompt count. It is 6 hours
            // below 2 prompts, 12 hours for 2 to 3, 24 hours for 4 to 7, 48 hours for 8 to 13, and
            // 96 hours for 14 to 19.
            if (reviewShowCount < 2) {
                timerTime = 6 * 3600 * 1000l;
            } else if (reviewShowCount >= 2 && reviewShowCount < 4) {
                timerTime = 12 * 3600 * 1000l;
            } else if (reviewShowCount >= 4 && reviewShowCount < 8) {
                timerTime = 24 * 3600 * 1000l;
            } else if (reviewShowCount >= 8 && reviewShowCount < 14) {
                timerTime = 48 * 3600 * 1000l;
            } else if (reviewShowCount >= 14 && reviewShowCount < 20) {
                timerTime = 96 * 3600 * 1000l;
            }

            if (timeDiff > timerTime) {
                showReviewDialog(episode);
            } else {
                unlocked = false;
            }
        } else {
            unlocked = false;
        }

        return unlocked;
    }

    /**
     * Each call adds a new dialog, then stores the raised prompt count and the current date.
     * maybeShowReviewDialog reads both to space out the next prompt.
     */
    public void showReviewDialog(int episode) {
        reviewDialog = new ReviewDialog(this, episode);
        addActor(reviewDialog);
        reviewDialog.show();
        gameData.localStore.incrementReviewCount();
        gameData.localStore.updateReviewDate();
        gameData.localStore.save();
    }

    /**
     * Shows a large half-transparent digit in the stage centre and chains three fade-outs. The two
     * runnables in between get the same label, and RemoveLabelRunnable gets it after the third
     * fade. fadeIn(0) snaps alpha back to full before each fade.
     */
    final void startCountdown() {
        LabelStyle style = new LabelStyle();
        style.font = fonts.getFont("kbshadow");
        style.font.getData().setScale(3f * GameConfig.widthScale);
        style.font.setColor(1f, 1f, 1f, 0.5f);

        Label counter = new Label("3", style);
        counter.setX(getWidth() / 2f - counter.getWidth() / 2f);
        counter.setY(getHeight() / 2f - counter.getHeight() / 2f);
        // Each digit fades out over 1 second, so the countdown lasts about 3 seconds before
        // RemoveLabelRunnable runs.
        SequenceAction ac1 = Actions.sequence(Actions.fadeIn(0), Actions.fadeOut(1), Actions.run(new CountdownTwoRunnable(this, counter)));
        SequenceAction ac2 = Actions.sequence(Actions.fadeIn(0), Actions.fadeOut(1), Actions.run(new CountdownOneRunnable(this, counter)));
        SequenceAction ac3 = Actions.sequence(Actions.fadeIn(0), Actions.fadeOut(1));
        SequenceAction ac4 = Actions.sequence(ac1, ac2, ac3, Actions.run(new RemoveLabelRunnable(this, counter)));

        counter.addAction(ac4);
        addActor(counter);
    }

}
