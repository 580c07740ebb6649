/*
 * Base for the game tests: before each test it resets the shared flags in Constants, then builds
 * and starts BallBalance under Robolectric, and subclasses drive it through play, tap, drag and
 * back. Time passes only when play idles the main looper, so scheduled game work such as the
 * splash delay runs only then. Touch points are given in the 1024x600 camera space and scaled to
 * the render view's real size. field reads private state by reflection, searching the class and
 * then its superclasses.
 */
package iplay.subway.bird;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import common.Constants;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as a player does and drives it: touches on its view, the back key, time passing.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
	protected ActivityController<BallBalance> controller;
	protected BallBalance game;

	@Before
	public void launch() {
		// A new process starts with the shared flags at their defaults; one test run keeps them.
		Constants.isDeerGrounded = false;
		Constants.isplayerCollideswithcoins = false;
		Constants.isplayerturnleft = false;
		Constants.isplayerturnright = false;
		Constants.jumpingpoint = false;
		Constants.diepoint = false;
		Constants.finishpoint = false;
		Constants.fastrunpoint = false;
		Constants.slowrunpoint = false;
		Constants.isSoundOn = true;
		Constants.levelId = "1";
		Constants.UNLOCKED_LEVEL = 1;
		// setup runs the activity through create, start and resume, so the engine and its first
		// scene exist when a test body starts.
		controller = Robolectric.buildActivity(BallBalance.class).setup();
		game = controller.get();
	}

	protected void play(double seconds) {
		// Example: 2.1 seconds becomes 2100 ms; the cast truncates, so fractions of a millisecond
		// are dropped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected Scene scene() {
		return game.getEngine().getScene();
	}

	protected int sceneId() {
		// Scenes carry a number in their user data; the tests read 0 as splash, 1 as menu, 2 as
		// level selection and 3 as a level. A scene with no user data makes this throw.
		return Integer.parseInt(scene().getUserData().toString());
	}

	protected SharedPreferences progress() {
		// Mode 0 is Context.MODE_PRIVATE, the same file MissionManager.loadMission reads.
		return game.getSharedPreferences("cube2settings", 0);
	}

	/** Saves the highest unlocked level, waits out the splash and taps PLAY on the menu. */
	protected void openLevelSelection(int savedLevel) {
		progress().edit().putInt("level", savedLevel).commit();
		// 2.1 seconds waits past the splash, which MenuTest shows gives way to the menu between
		// 1.9 and 2.1 seconds.
		play(2.1);
		tap(665, 390);
		assertEquals(2, sceneId());
	}

	/** A tap at a point of the 1024x600 screen. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A finger drawn across the screen at one height, in four moves. */
	protected void drag(float fromX, float toX, float y) {
		touch(MotionEvent.ACTION_DOWN, fromX, y);
		for (int i = 1; i <= 4; i++) {
			// Example: from 600 to 420 the moves land at 555, 510, 465 and 420.
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, y);
		}
		touch(MotionEvent.ACTION_UP, toX, y);
	}

	private void touch(int action, float x, float y) {
		ViewGroup content = game.findViewById(android.R.id.content);
		// The content frame's first child is the render view, as MenuTest checks; the ad view is
		// its second.
		View view = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		// Example: on a view 512 wide, x 665 becomes 332.5. Down and event times are both 0 and
		// the last argument is the meta state.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 1024f,
				y * view.getHeight() / 600f, 0);
		view.dispatchTouchEvent(event);
		// The event came from the pool through obtain and goes back to it once dispatched.
		event.recycle();
	}

	protected void back() {
		// Only a down event is sent; no matching up follows.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** The game's own private state, where a job's result is kept. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		// getDeclaredField sees only one class's own fields, so walking up the superclasses finds
		// fields a subclass inherits.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				// An access error after setAccessible fails the test rather than being swallowed.
				throw new AssertionError(e);
			}
		}
		// Reached only when no class in the chain declares the name.
		throw new AssertionError("no field " + name);
	}
}
