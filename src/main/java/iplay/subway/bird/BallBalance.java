/*
 * Runs the game as an AndEngine activity: it sets up a bounded smooth camera and a 60 fps engine,
 * creates the texture, audio and data managers, and starts on a LoadingScene. setScene builds a
 * new menu, level-selection or game scene from a Constants value and hands the same managers to
 * it, keeping the scene in mScene. The back key reads mScene's user data to step from the game to
 * level selection, from level selection to the menu, and from the menu out of the app, with the
 * latter two paths requesting an interstitial ad. onPause remembers which music tracks it paused
 * so onResume restarts only those, and onSetContentView places a banner ad on top of the render
 * surface.
 */
package iplay.subway.bird;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import common.Constants;

import manager.AudioManager;
import manager.DataManager;
import manager.TextureManager;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

import scene.GameScene;
import scene.LoadingScene;
import scene.MenuScene;

public class BallBalance extends SimpleBaseGameActivity implements AdListener {

	/** Engine related variables. */
	public SmoothCamera		mCamera;
	/**
	 * Current scene; onKeyDown parses its user data to decide where the back key leads.
	 */
	private Scene			mScene;
	/**
	 * Stays null until onSetContentView creates it; the back-key handlers and onReceiveAd use it.
	 */
	public InterstitialAd	interstitialAds				= null;

	/** Managers. */
	private TextureManager	textureManager;
	private AudioManager	audioManager;
	private DataManager		dataManager;

	/** Manage the sound of background music. */
	private boolean			isBgMusicPlaying			= false;
	private boolean			isMenuBgMusicPlaying		= false;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Camera covers the world rectangle from (0, 0) to CAMERA_WIDTH by CAMERA_HEIGHT, moves at
		// most 1000 units per second on each axis when smoothing, and changes zoom by 1.0 per
		// second.
		mCamera = new SmoothCamera(0, 0, Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT, 1000, 1000, 1.0f);

		// With bounds on, the camera view cannot leave the world rectangle even when a scene asks
		// for a center near its edge.
		mCamera.setBoundsEnabled(true);
		mCamera.setBounds(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);

		final Display display = ((WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// The resolution policy takes the device display's width and height, so the render surface
		// keeps the screen's own aspect ratio in fixed landscape.
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						display.getWidth(), display.getHeight()), mCamera);

		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);

		if (MultiTouch.isSupported(this)) {
			MultiTouch.isSupportedDistinct(this);
		}

		return engineOptions;
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		// Caps engine updates at 60 per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	protected void onCreateResources() {
		// The loading texture is loaded first because onCreateScene builds a LoadingScene from
		// this texture manager right after this method.
		textureManager = new TextureManager(this);
		textureManager.loadLoadingTexture();

		audioManager = new AudioManager(this);

		// These three managers are created once and passed to every scene that setScene builds.
		dataManager = new DataManager(this);
	}

	@Override
	protected Scene onCreateScene() {

		mEngine.registerUpdateHandler(new FPSLogger());

		mScene = new LoadingScene(textureManager, this);

		return mScene;
	}

	/**
	 * Method called for switching scene in the game.
	 * 
	 * @param sceneValue 1 = menu, 2 = level selection, 3 = game
	 */
	public void setScene(int sceneValue) {
		// An unmatched value builds no new scene, so the current mScene is simply set on the
		// engine again.
		switch (sceneValue) {
		case Constants.MENU_SCENE:
			mScene = new MenuScene(textureManager, this, dataManager, audioManager);
			break;

		case Constants.GAME_LEVEL:
			mScene = new GameLevelScene(textureManager, this, dataManager,
					audioManager);
			break;

		case Constants.GAME_SCENE:
			mScene = new GameScene(textureManager, this, dataManager,
					audioManager, mEngine);
			break;

		default:
			break;
		}
		getEngine().setScene(mScene);
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// Every scene held in mScene must carry numeric user data, since toString and parseInt
			// run on it for each back press.
			int nSceneId = Integer.parseInt(mScene.getUserData().toString());
			switch (nSceneId) {
			case Constants.MENU_SCENE:
				// Exit the game
				runOnUiThread(new Runnable() {
					public void run() {
						AdRequest adr = new AdRequest();
						interstitialAds.loadAd(adr);
					}
				});
				finish();
				break;

			case Constants.GAME_LEVEL:
				runOnUiThread(new Runnable() {
					public void run() {
						AdRequest adr = new AdRequest();
						interstitialAds.loadAd(adr);
					}
				});
				// Go to the Menu Scene.
				if (audioManager != null && Constants.isSoundOn) {
					// Menu music is paused only when sound is on and it is actually playing.
					if (audioManager.menuBgMusic.isPlaying())
						audioManager.menuBgMusic.pause();
				}
				setScene(Constants.MENU_SCENE);
				break;

			case Constants.GAME_SCENE:
				// Go to the Level Scene.
				if (audioManager != null && Constants.isSoundOn) {
					// The deer-run sound is paused together with the game music, and only when the
					// game music is playing.
					if (audioManager.bgMusic.isPlaying()) {
						audioManager.bgMusic.pause();
						audioManager.deerRun.pause();
					}
				}
				setScene(Constants.GAME_LEVEL);
				// After recentering, an update with 1000 seconds of elapsed time lets the smooth
				// camera, at 1000 units per second, cover up to a million units, so it reaches
				// (512, 300) at once; the game HUD is then removed.
				mCamera.setCenter(512f, 300f);
				mCamera.onUpdate(1000f);
				mCamera.setHUD(null);

				break;

			default:
				break;
			}

			// Any back press is consumed here, so the system's default back handling never runs;
			// other keys return false.
			return true;
		}
		return false;
	}

	@Override
	protected void onPause() {
		// Both flags are cleared first so a pause with no music playing leaves nothing to resume
		// later.
		isBgMusicPlaying = false;
		isMenuBgMusicPlaying = false;

		if (Constants.isSoundOn) {
			if (audioManager.bgMusic.isPlaying()) {
				audioManager.bgMusic.pause();
				audioManager.deerRun.pause();
				isBgMusicPlaying = true;
			}

			if (audioManager.menuBgMusic.isPlaying()) {
				audioManager.menuBgMusic.pause();
				isMenuBgMusicPlaying = true;
			}
		}

		System.gc();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// audioManager stays null until onCreateResources runs, hence the null check before
		// resuming tracks.
		if (audioManager != null && Constants.isSoundOn) {
			if (isBgMusicPlaying) {
				audioManager.bgMusic.resume();
				audioManager.deerRun.resume();
			}

			if (isMenuBgMusicPlaying)
				audioManager.menuBgMusic.resume();
		}
		super.onResume();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onSetContentView() {
		// The frame layout stacks the render surface first and the banner second, so the banner
		// draws over the top-left corner of the game.
		FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, Gravity.FILL);
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.LEFT);

		// Banner Ads
		final AdView adView = new AdView(this, AdSize.BANNER,
				getResources().getString(R.string.app_AD_id));
		adView.setVisibility(View.VISIBLE);
		adView.refreshDrawableState();
		AdRequest adRequest = new AdRequest();
		// Marks the emulator as a test device for this banner request.
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		adView.loadAd(adRequest);

		// setLayerType exists only from API 11, which is why the version check and the NewApi
		// suppression are needed; the banner is drawn on a software layer there.
		if (Build.VERSION.SDK_INT > 10) {
			adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		mRenderSurfaceView = new RenderSurfaceView(this);

		// The inherited render surface field is created and bound to the engine here, replacing
		// the engine's default content view.
		mRenderSurfaceView.setRenderer(mEngine, this);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		surfaceViewLayoutParams.gravity = Gravity.CENTER;
		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);

		// The interstitial is only created and given this activity as listener here; it is loaded
		// later from the back-key paths.
		interstitialAds = new InterstitialAd(this, getResources().getString(
				R.string.app_AD_id_Inter));
		interstitialAds.setAdListener(this);
	}

	/**
	 * The remaining ad callbacks are left empty, so dismissing, failing, leaving and presenting
	 * change nothing in the game.
	 */
	@Override
	public void onDismissScreen(Ad arg0) {

	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
	}

	@Override
	public void onPresentScreen(Ad arg0) {
	}

	@Override
	public void onReceiveAd(Ad arg0) {
		// Only interstitialAds has this activity as listener, so a received ad is shown as soon as
		// the interstitial reports ready.
		if (interstitialAds.isReady()) {
			interstitialAds.show();
		}
	}
}
