/*
 * Base stage shared by the game's screens. It takes fonts, level data, assets and achievements
 * from the CandyGame and builds the message, buy and shop dialogs in a closed state. Each frame it
 * advances the global TimerManager before its actors act. Subclasses and dialogs reach the shared
 * data through its public fields.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;
import com.gartevik.candyjuice.CandyGame;
import com.gartevik.candyjuice.ads.FontCache;
import com.gartevik.candyjuice.ads.ParticleAssetManager;
import com.gartevik.candyjuice.data.LevelDataManager;
import com.gartevik.candyjuice.dialog.BuyDialog;
import com.gartevik.candyjuice.dialog.MessageDialog;
import com.gartevik.candyjuice.dialog.ShopDialog;
import com.gartevik.candyjuice.timer.Ticker;
import com.gartevik.candyjuice.timer.TimerManager;
import com.gartevik.candyjuice.logic.AchievementManager;

import java.util.ArrayList;

public class GameStage extends Stage {
	protected ArrayList<Ticker> tickers = new ArrayList<>(1);
	public CandyGame game;

	public LevelDataManager gameData;
	public FontCache fonts;
	private FPSLogger fpsLogger;
	public AchievementManager achievements;

	public ParticleAssetManager resources;
	public MessageDialog messageDialog;
	public BuyDialog buyDialog;
	public ShopDialog shopDialog;

	/**
	 * Returns the root group's live child array, not a copy, so changes to it change the stage.
	 */
	public Array<Actor> getActors() {
		return getRootChildren();
	}

	/**
	 * Adding an actor the stage already holds brings it to the front, as the dialogs rely on:
	 * libGDX 1.11 would leave it where it is.
	 */
	@Override
	public void addActor(Actor actor) {
		actor.remove();
		super.addActor(actor);
	}

	public GameStage(float width, float height, boolean stretch, CandyGame game) {
		super(new StretchViewport(width, height));
		this.fonts = game.fonts;
		this.gameData = game.data;
		this.resources = game.assets;

		this.achievements = game.achievements;
		this.game = game;
		this.fpsLogger = new FPSLogger();
		// The dialogs are built only when the game already holds assets; otherwise messageDialog,
		// buyDialog and shopDialog stay null.
		if (this.resources != null) {
			initMessageDialog();
			initBuyDialog();
			initShopDialog();
		}
	}

	@Override
	public void act(float delta) {
		// Timers advance first, then super.act runs the actors' actions with the same delta.
		TimerManager.getInstance().update(delta);
		super.act(delta);
	}

	public LevelDataManager getGameData() {
		return this.gameData;
	}

	public SnapshotArray<Actor> getRootChildren() {
		return getRoot().getChildren();
	}

	public void initMessageDialog() {
		this.messageDialog = new MessageDialog(this);
		// Scale 0 and a hidden background keep each dialog invisible until it is opened.
		this.messageDialog.content.setScale(0.0f, 0.0f);
		this.messageDialog.background.setVisible(false);
	}

	public void initBuyDialog() {
		this.buyDialog = new BuyDialog(this);
		this.buyDialog.content.setScale(0.0f, 0.0f);
		this.buyDialog.backdrop.setVisible(false);
	}

	private void initShopDialog() {
		this.shopDialog = new ShopDialog(this);
		this.shopDialog.contentGroup.setScale(0, 0);
		this.shopDialog.backdrop.setVisible(false);
	}
}
