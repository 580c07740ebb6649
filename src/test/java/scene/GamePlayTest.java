/*
 * Plays levels end to end through the harness: it opens a level from level selection, lets physics
 * run frame by frame and checks landing, running, coins, jumps, turn, jump, speed and die points,
 * finishing, saved progress, the pause dialog and the back key. runUntil advances 1/60 s at a time
 * until a condition holds or the time runs out, and returns whether it held. Private scene state
 * is read through GameHarness.field. The tests rely on level 2 holding a die point, 4 a jump
 * point, 5 turn points and 19 speed points.
 */
package scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import common.Constants;
import common.MissionManager;

import iplay.subway.bird.GameHarness;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import manager.TextureManager;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class GamePlayTest extends GameHarness {
	private GameScene level;
	private Player player;

	/** Opens level n from level selection, n being the highest unlocked. */
	private void startLevel(int n) {
		openLevelSelection(n);
		tap(515, 410);
		assertEquals(3, sceneId());
		level = (GameScene) scene();
		// player is a private field of GameScene.
		player = field(level, "player");
	}

	private boolean runUntil(BooleanSupplier done, double seconds) {
		// Example: 2 seconds allows at most 120 frames; the condition is checked before each
		// frame, so one already true costs none.
		for (int frame = 0; frame < seconds * 60 && !done.getAsBoolean(); frame++) {
			play(1 / 60.0);
		}
		return done.getAsBoolean();
	}

	private void startRunning() {
		// The run tap must wait for landing: a tap before it leaves the player standing, as the
		// first test shows.
		assertTrue(runUntil(() -> Constants.isDeerGrounded, 2));
		tap(300, 300);
	}

	private Vector2 velocity() {
		return player.getbody().getLinearVelocity();
	}

	private String score() {
		return ((Text) field(level, "score")).getText().toString();
	}

	@Test
	public void playerLandsRunsCollectsCoinsAndIsChased() {
		startLevel(1);
		// The camera's right bound is 55 tiles of 32 pixels, 1760.
		assertEquals(55 * 32, field(game.mCamera, "mBoundsXMax"), 0);
		tap(300, 300);
		assertTrue(runUntil(() -> Constants.isDeerGrounded, 2));
		assertEquals(0, velocity().x, 0);
		// The landed top is 550 − 64 = 486, within 1 pixel.
		assertEquals(550 - 64, player.getY(), 1);
		tap(300, 300);
		// The tap after landing starts the run at speed 7.
		assertEquals(7, velocity().x, 0.01);
		assertTrue(runUntil(() -> "SCORE: 1".equals(score()), 2));
		assertTrue(runUntil(() -> "SCORE: 4".equals(score()), 4));
		play(1);
		// The camera follows the player: its centre is the player's x plus 32, within 10 pixels.
		assertEquals(player.getX() + 32, game.mCamera.getCenterX(), 10);
		// Tiles 0 to 5 are right-facing; turnPointsTurnThePlayer expects 6 or more after a left
		// turn.
		assertTrue(player.getCurrentTileIndex() <= 5);
	}

	@Test
	public void finishingTheHighestLevelUnlocksTheNext() {
		startLevel(1);
		startRunning();
		assertTrue(runUntil(() -> sceneId() == 2, 8));
		// Finishing level 1 with 1 saved stores 2 and reloads the missions, so mission 2 unlocks
		// and 3 stays locked.
		assertEquals(2, progress().getInt("level", 0));
		assertTrue(MissionManager.getInstance().getMissions().get(1).isActive());
		assertTrue(MissionManager.getInstance().getMissions().get(2).isunActive());
	}

	@Test
	public void finishingAnEarlierLevelKeepsProgress() {
		openLevelSelection(3);
		// Two left taps page from mission 3 back to mission 1.
		tap(150, 410);
		tap(150, 410);
		tap(515, 410);
		level = (GameScene) scene();
		player = field(level, "player");
		assertEquals("1", Constants.levelId);
		startRunning();
		assertTrue(runUntil(() -> sceneId() == 2, 8));
		// Replaying level 1 with 3 saved leaves both the saved and the shared level at 3.
		assertEquals(3, progress().getInt("level", 0));
		assertEquals(3, Constants.UNLOCKED_LEVEL);
	}

	@Test
	public void saveLevelWritesOnlyAHigherLevel() {
		startLevel(5);
		// 4 is below the saved 5, so nothing changes; index 5 is mission 6, which unlocks only
		// once 6 is saved.
		level.saveLevel(4);
		assertEquals(5, progress().getInt("level", 0));
		assertTrue(MissionManager.getInstance().getMissions().get(5).isunActive());
		level.saveLevel(6);
		assertEquals(6, progress().getInt("level", 0));
		assertTrue(MissionManager.getInstance().getMissions().get(5).isActive());
	}

	@Test
	public void touchingADiePointFlipsThePlayerThenShowsMenu() {
		startLevel(2);
		startRunning();
		// A die point rotates the player to −90 and stops its animation; the level stays up to 1.5
		// s longer, then the menu shows by 1.7 s with the HUD removed.
		assertTrue(runUntil(() -> player.getRotation() == -90, 8));
		assertFalse(player.isAnimationRunning());
		assertEquals(3, sceneId());
		play(1.5);
		assertEquals(3, sceneId());
		play(0.2);
		assertEquals(1, sceneId());
		assertNull(game.mCamera.getHUD());
	}

	@Test
	public void oneJumpPerLanding() {
		startLevel(1);
		startRunning();
		assertTrue(runUntil(() -> Constants.isDeerGrounded, 6));
		play(0.05);
		tap(300, 300);
		// A jump sets the vertical speed to −13, upward.
		assertEquals(-13, velocity().y, 0.01);
		play(0.2);
		float rising = velocity().y;
		tap(300, 300);
		// A tap while in the air leaves the velocity as it was: one jump per landing.
		assertEquals(rising, velocity().y, 0.01);
		assertTrue(runUntil(() -> Constants.isDeerGrounded, 3));
		play(0.05);
		tap(300, 300);
		assertEquals(-13, velocity().y, 0.01);
	}

	@Test
	public void aCoinIsTakenAtMostOnceInElevenUpdates() {
		startLevel(1);
		startRunning();
		assertTrue(runUntil(() -> "SCORE: 1".equals(score()), 2));
		ArrayList<Sprite> coins = field(level, "coinsObject");
		TextureManager textures = field(game, "textureManager");
		// A second coin is placed on the player and moved with it every update, so it overlaps the
		// player the whole time.
		AnimatedSprite second = new AnimatedSprite(player.getX(), player.getY(), 60, 60, textures.coinsITiledTextureRegion,
				game.getVertexBufferObjectManager());
		// Added to the scene's own coin list, read by reflection, so the scene checks it like its
		// other coins.
		coins.add(0, second);
		level.attachChild(second);
		second.registerUpdateHandler(new IUpdateHandler() {
			public void onUpdate(float s) {
				second.setPosition(player.getX(), player.getY());
			}

			public void reset() {
			}
		});
		play(0.1);
		// After 0.1 s, six frames, the score is still 1; by 0.25 s it is 2, so at most one coin is
		// taken in that span.
		assertEquals("SCORE: 1", score());
		play(0.15);
		assertEquals("SCORE: 2", score());
	}

	@Test
	public void aJumpPointThrowsThePlayerHigh() {
		startLevel(4);
		startRunning();
		// An upward speed beyond 20 exceeds the −13 of a normal jump.
		assertTrue(runUntil(() -> velocity().y < -20, 6));
	}

	@Test
	public void turnPointsTurnThePlayer() {
		startLevel(5);
		startRunning();
		// First exactly −7 with a left-facing tile of 6 or more, then +7 with a right-facing tile
		// of 5 or less.
		assertTrue(runUntil(() -> velocity().x == -7 && player.getCurrentTileIndex() >= 6, 6));
		assertTrue(runUntil(() -> velocity().x == 7 && player.getCurrentTileIndex() <= 5, 8));
	}

	@Test
	public void fastAndSlowPointsSetThePlayersSpeed() {
		startLevel(19);
		startRunning();
		// Speed 15 after the fast point, whose body is then inactive; then 7 after the slow point,
		// which is likewise deactivated.
		assertTrue(runUntil(() -> velocity().x == 15, 8));
		assertFalse(((Body) field(level, "fastrunpointbody")).isActive());
		assertTrue(runUntil(() -> velocity().x == 7, 10));
		assertFalse(((Body) field(level, "slowrunpointbody")).isActive());
	}

	private AlertDialog pause() {
		// (950, 80) is the pause button; pausing stops the engine, hides the button and shows an
		// AlertDialog.
		tap(950, 80);
		assertFalse(game.getEngine().isRunning());
		assertFalse(((Sprite) field(level, "pausebutton")).isVisible());
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private void choose(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs the work the click posted before the engine is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.getEngine().isRunning());
	}

	@Test
	public void pauseStopsTheGameUntilPlay() {
		startLevel(1);
		play(1);
		float y = player.getY();
		AlertDialog dialog = pause();
		play(1);
		// The player's y does not change over a second of paused time.
		assertEquals(y, player.getY(), 0);
		choose(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(((Sprite) field(level, "pausebutton")).isVisible());
		play(0.5);
		assertTrue(player.getY() > y);
	}

	@Test
	public void pauseMenuAndRestart() {
		startLevel(2);
		// Neutral restarts with a new GameScene for the same level 2; negative below goes to the
		// menu.
		choose(pause(), DialogInterface.BUTTON_NEUTRAL);
		assertEquals(3, sceneId());
		assertNotSame(level, scene());
		assertEquals("2", Constants.levelId);
		level = (GameScene) scene();
		choose(pause(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, sceneId());
	}

	@Test
	public void backKeyInAGameShowsLevelSelectionRecentred() {
		startLevel(1);
		startRunning();
		play(4);
		back();
		assertEquals(2, sceneId());
		// Back from a level recentres the camera on 512, 300, half of 1024 by 600, and removes the
		// HUD.
		assertEquals(512, game.mCamera.getCenterX(), 0);
		assertEquals(300, game.mCamera.getCenterY(), 0);
		assertNull(game.mCamera.getHUD());
	}
}
