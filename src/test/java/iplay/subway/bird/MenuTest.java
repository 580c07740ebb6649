/*
 * Checks the splash and menu: the view layout and camera size at launch, the 2-second splash, the
 * sound toggle and its saved preference, the PLAY, more and rate buttons, the back key, and pause
 * and resume. Private managers are read through GameHarness.field. An interstitial counts as shown
 * once anything has been logged under the InterstitialAd tag.
 */
package iplay.subway.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.google.ads.AdView;

import manager.AudioManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class MenuTest extends GameHarness {

	private AudioManager audio() {
		// audioManager is a private field of the game, read by reflection.
		return field(game, "audioManager");
	}

	private AnimatedSprite soundIcon() {
		for (int i = 0; i < scene().getChildCount(); i++) {
			// The first AnimatedSprite on the scene is taken as the sound icon; another animated
			// sprite added before it would be picked instead.
			if (scene().getChildByIndex(i) instanceof AnimatedSprite) {
				return (AnimatedSprite) scene().getChildByIndex(i);
			}
		}
		throw new AssertionError("no sound icon");
	}

	private boolean interstitialShown() {
		return ShadowLog.getLogsForTag("InterstitialAd").size() > 0;
	}

	@Test
	public void launchShowsSplashThenMenu() {
		// The content view's first child is a frame holding the render view and then the banner.
		ViewGroup frame = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(frame.getChildAt(0) instanceof RenderSurfaceView);
		assertTrue(frame.getChildAt(1) instanceof AdView);
		// These sizes are the 1024x600 space the harness scales touches from.
		assertEquals(1024f, game.mCamera.getWidth(), 0);
		assertEquals(600f, game.mCamera.getHeight(), 0);
		assertNotNull(game.interstitialAds);
		assertEquals(0, sceneId());
		// The splash still shows at 1.9 seconds and the menu by 2.1, so the switch lies between
		// the two.
		play(1.9);
		assertEquals(0, sceneId());
		play(0.2);
		assertEquals(1, sceneId());
		assertTrue(audio().menuBgMusic.isPlaying());
	}

	@Test
	public void soundToggleIsSavedForTheNextMenu() {
		play(2.1);
		// Tile 1 is the sound-on frame and tile 0 the sound-off frame, matching the music checks
		// below.
		assertEquals(1, soundIcon().getCurrentTileIndex());
		tap(932, 52);
		assertEquals(0, soundIcon().getCurrentTileIndex());
		assertFalse(audio().menuBgMusic.isPlaying());
		// getPreferences(0) is the activity's own private file, separate from "cube2settings"; the
		// default true makes this fail if nothing was written.
		assertFalse(game.getPreferences(0).getBoolean("soundOn", true));
		// Rebuilding the menu must read the saved choice back, so the icon and music stay off.
		game.setScene(1);
		assertEquals(0, soundIcon().getCurrentTileIndex());
		assertFalse(audio().menuBgMusic.isPlaying());
		tap(932, 52);
		assertEquals(1, soundIcon().getCurrentTileIndex());
		assertTrue(audio().menuBgMusic.isPlaying());
		assertTrue(game.getPreferences(0).getBoolean("soundOn", false));
	}

	@Test
	public void playClearsMenuShowsAdAndLevelSelection() {
		play(2.1);
		Scene menu = scene();
		tap(665, 390);
		assertEquals(2, sceneId());
		assertTrue(interstitialShown());
		// Showing the interstitial uses it up, so it is no longer ready.
		assertFalse(game.interstitialAds.isReady());
		play(0.1);
		// The menu is emptied only after a short wait, not at the tap itself.
		assertEquals(0, menu.getChildCount());
	}

	@Test
	public void moreAndRateOpenTheStorePage() {
		play(2.1);
		tap(100, 430);
		Intent more = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		// Only the start of the address is checked: a Play Store developer page. The rate button
		// at (100, 540) must open the same page.
		assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer"));
		tap(100, 540);
		assertEquals(more.getDataString(), shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void backKeyOnMenuShowsAdAndFinishes() {
		play(2.1);
		back();
		assertTrue(interstitialShown());
		assertTrue(game.isFinishing());
	}

	@Test
	public void backKeyOnLevelSelectionShowsMenu() {
		play(2.1);
		tap(665, 390);
		back();
		assertEquals(1, sceneId());
	}

	@Test
	public void onlyMusicPlayingAtPauseResumes() {
		play(2.1);
		// Pausing the activity stops both the menu music and the engine.
		controller.pause();
		assertFalse(audio().menuBgMusic.isPlaying());
		assertFalse(game.getEngine().isRunning());
		controller.resume();
		assertTrue(audio().menuBgMusic.isPlaying());
		// bgMusic was not playing at pause, so resume must not start it.
		assertFalse(audio().bgMusic.isPlaying());
		assertTrue(game.getEngine().isRunning());
	}
}
