/*
 * First screen, showing a splash background sized to the device class and creating the game's
 * LevelDataManager, assets and FontCache. Each unpaused frame it draws the stage and polls asset
 * loading. When update() reports completion, finishListener runs once and is cleared.
 * disposeResources frees the textures and the stage.
 */
package com.gartevik.candyjuice.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartevik.candyjuice.CandyGame;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.ads.FontCache;
import com.gartevik.candyjuice.data.LevelDataManager;
import com.gartevik.candyjuice.game.GameStage;
import com.gartevik.candyjuice.widgets.BackgroundImage;

public class SplashScreen extends BaseScreen {
    private BackgroundImage backgroundImage;
    private Texture backgroundTexture;
    /**
     * Set by the caller and cleared after it fires, so it runs at most once.
     */
    public FinishCallback finishListener = null;

    private TextureAtlas atlas;

    public SplashScreen(CandyGame game) {
        super(game);
        this.paused = false;
        setupStage();
    }

    @Override
    protected void setupStage() {
        // The splash folder follows the width: 320 uses 480_320, 480 uses 800_480, and so on.
        if (GameConfig.defaultSize[0] == 320) {
            this.stage = new GameStage(320.0f, 480.0f, false, this.game);
            this.backgroundTexture = new Texture(Gdx.files.internal("main_packs/480_320/backgrounds/splash.png"));
        } else if (GameConfig.defaultSize[0] == 480) {
            this.stage = new GameStage(480.0f, 800.0f, false, this.game);
            this.backgroundTexture = new Texture(Gdx.files.internal("main_packs/800_480/backgrounds/splash.png"));
        } else if (GameConfig.defaultSize[0] == 800) {
            this.stage = new GameStage(800.0f, 1280.0f, false, this.game);
            this.backgroundTexture = new Texture(Gdx.files.internal("main_packs/1280_800/backgrounds/splash.png"));
        } else if (GameConfig.defaultSize[0] == 1200) {
            this.stage = new GameStage(1200.0f, 1920.0f, false, this.game);
            this.backgroundTexture = new Texture(Gdx.files.internal("main_packs/1920_1200/backgrounds/splash.png"));
        }

        // Only the top-left defaultSize region of the texture is shown, e.g. 480×800 at width 480.
        TextureRegion back = new TextureRegion(this.backgroundTexture, 0, 0, GameConfig.defaultSize[0],
                GameConfig.defaultSize[1]);
        this.backgroundImage = new BackgroundImage("bgImage", back);
        this.stage.addActor(this.backgroundImage);
        // The stage above is built before game.data and game.assets are set here, so it sees their
        // earlier values; with no earlier assets it builds no dialogs.
        this.game.data = new LevelDataManager(this.game);
        this.game.assets = this.game.data.resources;
        this.game.data.initialize();

        this.game.fonts = new FontCache();
    }

    public void render(float delta) {
        if (!paused) {
            GL20 gl = Gdx.gl20;

            // Clear the screen
            gl.glClearColor(0f, 0f, 0f, 1);
            gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            // Update
            try {
                // Exceptions from act or draw are swallowed so that the asset polling below still
                // runs.
                stage.act(delta);

                // Draw
                stage.draw();
            } catch (Exception ignored) {
            }

            // Polled only on unpaused frames, so update() is not called while paused.
            if (game.assets.assets.update()) {
                if (this.finishListener != null)
                    this.finishListener.onFinish();
                this.finishListener = null;
            }
        }
    }

    public void pause() {
        paused = true;
    }

    @Override
    public void setActive(boolean value) {
        // The value is ignored; any call un-pauses.
        paused = false;
    }

    @Override
    public void resume() {
    }

    @Override
    public void release() {
    }

    public void disposeResources() {
        // paused is set first so that render skips the stage, which is null afterwards.
        this.paused = true;
        if (this.atlas != null) {
            this.atlas.dispose();
        }
        if (this.backgroundTexture != null) {
            this.backgroundTexture.dispose();
        }
        this.stage.clear();
        this.stage.dispose();
        this.stage = null;
    }
}
