/*
 * Hosts one level: createStage builds a LevelScreen sized for the configured width, and render
 * clears the screen to black, then acts and draws that stage while not paused. release tears the
 * stage down. All InputProcessor methods return false, so this class consumes no input itself.
 * setActive(true) and resume forward to the level through onPressUp and onPressDown.
 */
package com.gartevik.candyjuice.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.gartevik.candyjuice.CandyGame;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.game.LevelScreen;

public class GameScreen extends BaseScreen implements InputProcessor {

    private FPSLogger fpsLogger;

    public GameScreen(CandyGame game, int level, int episode) {
        super(game);

        game.assets.freeActiveEffects();

        createStage(level, episode);
    }

    // The stage size follows the configured default width.
    protected void createStage(int level, int episode) {
        // Each supported width has a fixed height, for example 480 gives a 480 x 800 stage; any
        // other width creates no stage here.
        if (GameConfig.defaultSize[0] == 320) {
            stage = new LevelScreen(320, 480, false, game, level, episode);
        } else if (GameConfig.defaultSize[0] == 480) {
            stage = new LevelScreen(480, 800, false, game, level, episode);
        } else if (GameConfig.defaultSize[0] == 800) {
            stage = new LevelScreen(800, 1280, false, game, level, episode);
        } else if (GameConfig.defaultSize[0] == 1200) {
            stage = new LevelScreen(1200, 1920, false, game, level, episode);
        }
        fpsLogger = new FPSLogger();
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void setActive(boolean active) {
        // Every call clears paused, and only activation also calls onPressUp.
        paused = false;
        if (active) {
            ((LevelScreen) stage).onPressUp();
        }
    }

    @Override
    public void release() {
        // paused is set first so that a later render call skips the stage that is nulled below.
        paused = true;
        stage.clear();
        stage.dispose();
        stage = null;
        game.setBannerShown(false);
    }

    @Override
    public void render(float delta) {
        if (!paused) {

            GL20 gl = Gdx.gl20;
            gl.glClearColor(0f, 0f, 0f, 1f);
            gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            stage.act(delta);

            stage.draw();
        }
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }


    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public void resume() {
        ((LevelScreen) stage).onPressDown();
    }
}
