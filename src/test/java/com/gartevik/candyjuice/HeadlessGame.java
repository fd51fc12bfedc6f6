/*
 * Runs the real CandyGame without a window or GPU. One headless application is created per JVM, GL
 * is replaced with a Mockito mock, and each start builds a fresh game and steps it until the
 * splash screen has handed over. Tests then drive the game with frames, one render-loop pass per
 * frame, and find and tap actors by their listener classes. The backend's own loop never renders
 * the game.
 */
package com.gartevik.candyjuice;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.gartevik.candyjuice.game.LevelScreen;
import com.gartevik.candyjuice.screens.GameScreen;
import com.gartevik.candyjuice.screens.SplashScreen;
import com.gartevik.candyjuice.timer.TimerManager;

import java.nio.IntBuffer;

/**
 * Test helper: the headless backend with a mocked GL20 whose shader and program checks report
 * success, the real assets, and a CandyGame driven frame by frame on the test thread.
 */
public class HeadlessGame {
	/**
	 * Shared across tests in the JVM; only the first start creates it and the mock GL.
	 */
	private static HeadlessApplication app;

	public static CandyGame start() {
		if (app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			// The backend's listener is an empty adapter and -1 stops it from calling render, so
			// the game renders only when frames is called.
			config.updatesPerSecond = -1;
			app = new HeadlessApplication(new ApplicationAdapter() {}, config);
			GL20 gl = mock(GL20.class);
			// Non-zero handles make shader and program creation look successful.
			when(gl.glCreateShader(anyInt())).thenReturn(1);
			when(gl.glCreateProgram()).thenReturn(1);
			// Writes 1 into the result buffer for every shader query, so compile status reads as
			// success.
			doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
			// Program queries report 1 only for link status and 0 for everything else, so a linked
			// program reports, for example, zero active uniforms and attributes.
			doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, (int) i.getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0))
					.when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
			// Both fields point at the mock, so code reading either one gets it.
			Gdx.gl = Gdx.gl20 = gl;
		}
		// TimerManager is a single shared instance, so timers left by an earlier game are dropped
		// before the new one starts.
		TimerManager.getInstance().timers.clear();
		CandyGame game = new CandyGame();
		game.create();
		// Runs at most 2000 frames of 0.05 s with 5 ms sleeps between them, giving background
		// loading real time. If the splash never ends, the game is returned still on it and the
		// caller's assertions decide.
		for (int i = 0; i < 2000 && game.screen instanceof SplashScreen; i++) {
			frames(game, 1, 0.05f);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		return game;
	}

	/** Opens a level the way the level grid does, and returns its stage. */
	public static LevelScreen openLevel(CandyGame game, int episode, int level) {
		game.setScreen(new GameScreen(game, episode, level));
		// The stage is cast to LevelScreen, so a screen whose stage is another type throws
		// ClassCastException here.
		return (LevelScreen) game.screen.stage;
	}

	/** Runs posted runnables and renders the current screen, the way the render loop does. */
	public static void frames(CandyGame game, int count, float delta) {
		for (int i = 0; i < count; i++) {
			// Runnables posted through Gdx.app run before the render, as in the real loop.
			app.executeRunnables();
			game.screen.render(delta);
		}
	}

	/** The first actor under root, depth first, with a listener of the named class ("Name" or "package.Name"). */
	public static Actor withListener(Actor root, String listenerClass) {
		for (EventListener listener : root.getListeners()) {
			// Matching on a dot plus the name accepts a simple name or a package-qualified tail. A
			// nested class's name contains $, so it matches only in the Outer$Inner form.
			if (listener.getClass().getName().endsWith("." + listenerClass)) return root;
		}
		// The actor's own listeners are checked before its children, in child order, so the first
		// match in pre-order is returned.
		if (root instanceof Group) {
			for (Actor child : ((Group) root).getChildren()) {
				Actor found = withListener(child, listenerClass);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** A tap on the middle of the actor: touch down and up, as a finger gives them. */
	public static void tap(Actor actor) {
		// ClickListener counts a click only when a touch-up follows a touch-down over the same
		// actor, so both are sent.
		touch(actor, InputEvent.Type.touchDown);
		touch(actor, InputEvent.Type.touchUp);
	}

	/** One touch event of the given type on the middle of the actor. */
	public static void touch(Actor actor, InputEvent.Type type) {
		// The middle of the actor in stage coordinates. An unscaled, unrotated 100x40 actor at
		// stage (10,20) gives (60,40).
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		InputEvent event = new InputEvent();
		event.setType(type);
		event.setStage(actor.getStage());
		event.setStageX(p.x);
		event.setStageY(p.y);
		// Pointer 0 and button 0 match what ClickListener accepts by default.
		event.setPointer(0);
		event.setButton(0);
		// fire delivers the event to this actor and its ancestors directly, with no hit test, so
		// an actor covered by another still receives it.
		actor.fire(event);
	}
}
