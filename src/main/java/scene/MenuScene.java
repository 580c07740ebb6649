/*
 * Builds the main menu: a full-screen background, three image buttons and a two-frame sound
 * toggle. All of them are registered as touch areas of this scene, which handles their touches
 * itself. Each button is told apart by a string in its user data, and onAreaTouched matches that
 * string on finger-down only. The saved sound setting picks the toggle's starting frame and
 * whether menu music starts, and each toggle writes the new value back and updates
 * Constants.isSoundOn. Play pauses the music, tears the scene down on the update thread, requests
 * an interstitial ad on the UI thread and switches to the game level.
 */
package scene;

import android.content.Intent;
import android.net.Uri;

import com.google.ads.AdRequest;

import common.Constants;

import iplay.subway.bird.BallBalance;

import manager.AudioManager;
import manager.DataManager;
import manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class MenuScene extends Scene implements IOnAreaTouchListener {

	private BallBalance game;
	private TextureManager textureManager;
	private DataManager dataManager;
	private AudioManager audioManager;
	/**
	 * These tags are stored as user data on the buttons. They are compared ignoring case, so each
	 * must differ from the others in more than letter case.
	 */
	private String PLAY = "PLAY";
	private String SOUND = "SOUND";
	private String MORE = "MORE";
	private String RATE = "RATE";

	public MenuScene(TextureManager textureManager, BallBalance game,
			DataManager dataManager, AudioManager audioManager) {
		this.game = game;
		this.textureManager = textureManager;
		this.dataManager = dataManager;
		this.audioManager = audioManager;
		// Puts the camera back at the origin and limits it to one screen, so the menu, laid out in
		// screen coordinates, fills the view.
		this.game.mCamera.setCenterDirect(0, 0);
		this.game.mCamera.setBounds(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);

		this.setUserData(Constants.MENU_SCENE);

		this.setBackground(new SpriteBackground(new Sprite(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				textureManager.menuBgRegion.deepCopy(), game.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}
		}));

		addButtons();

		this.setOnAreaTouchListener(this);
		// Binding on down and move keeps delivering a touch to the button it started on, even if
		// the finger slides off.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);

	}

	private void addButtons() {
		/* Play Button */
		Sprite playButton = new Sprite(512, 350f,
				textureManager.playButtonITextureRegion.deepCopy(), game.getVertexBufferObjectManager());
		playButton.setUserData(PLAY);

		this.registerTouchArea(playButton);
		this.attachChild(playButton);

		Sprite moreButton = new Sprite(20f, 390f,
				textureManager.moreButtonITextureRegion.deepCopy(), game.getVertexBufferObjectManager());
		moreButton.setUserData(MORE);

		this.registerTouchArea(moreButton);
		this.attachChild(moreButton);
		
		Sprite rateButton = new Sprite(20f, 500f,
				textureManager.rateButtonITextureRegion.deepCopy(), game.getVertexBufferObjectManager());
		rateButton.setUserData(RATE);

		this.registerTouchArea(rateButton);
		this.attachChild(rateButton);
		

		AnimatedSprite soundSprite = new AnimatedSprite(900f, 20f,
				textureManager.soundITiledTextureRegion.deepCopy(), game.getVertexBufferObjectManager());
		soundSprite.setUserData(SOUND);

		this.registerTouchArea(soundSprite);
		this.attachChild(soundSprite);
		// Tile 1 means sound on and tile 0 means off, and onAreaTouched relies on the same mapping
		// when it flips the tile. With sound on, the music restarts from the start and loops.
		if (dataManager.getSoundValue()) {
			soundSprite.setCurrentTileIndex(1);
			audioManager.menuBgMusic.seekTo(0);
			audioManager.menuBgMusic.play();
			audioManager.menuBgMusic.setLooping(true);
			Constants.isSoundOn = true;
		} else {
			soundSprite.setCurrentTileIndex(0);
			Constants.isSoundOn = false;
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {

			// The toggle flips its tile, pauses or resumes music and saves the choice. It returns
			// at once, so the Sprite checks below never see this touch.
			if (pTouchArea instanceof AnimatedSprite) {
				AnimatedSprite sprite = (AnimatedSprite) pTouchArea;
				if (sprite.getUserData().toString().equalsIgnoreCase(SOUND)) {
					if (sprite.getCurrentTileIndex() == 1) {
						sprite.setCurrentTileIndex(0);
						Constants.isSoundOn = false;
						audioManager.menuBgMusic.pause();
						dataManager.setSoundValue(false);
						return true;
					} else {
						sprite.setCurrentTileIndex(1);
						Constants.isSoundOn = true;
						audioManager.menuBgMusic.play();
						dataManager.setSoundValue(true);
						return true;
					}
				}
			}

			if (pTouchArea instanceof Sprite) {
				final Sprite sprite = (Sprite) pTouchArea;
				if (sprite.getUserData().toString().equalsIgnoreCase(PLAY)) {
					// Music is paused and teardown queued before the scene switch. The teardown
					// runs on the update thread so entities are not detached in the middle of an
					// update. The ad request goes to the UI thread because ad views belong to
					// Android's view system.
					clearScene();
					game.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							AdRequest adr = new AdRequest();
							game.interstitialAds.loadAd(adr);
						}
					});

					game.setScene(Constants.GAME_LEVEL);
					return true;
				}
			}

			if (pTouchArea instanceof Sprite) {
				final Sprite sprite = (Sprite) pTouchArea;
				if (sprite.getUserData().toString().equalsIgnoreCase(MORE)) {
					// MORE and RATE both open the same fixed web address through an external
					// activity and leave the menu as it is.
					Uri address = Uri
							.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
					Intent openlink = new Intent(Intent.ACTION_VIEW, address);
					game.startActivity(openlink);
				
					return true;
				}
			}
			if (pTouchArea instanceof Sprite) {
				final Sprite sprite = (Sprite) pTouchArea;
				if (sprite.getUserData().toString().equalsIgnoreCase(RATE)) {
					Uri address = Uri
							.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
					Intent openlink = new Intent(Intent.ACTION_VIEW, address);
					game.startActivity(openlink);
				}
			}
		}
		// Every touch is reported as handled, including up and move events and touches whose tag
		// matches nothing.
		return true;
	}

	private void clearScene() {
		// Music is paused only when sound is on and the player is really playing, so a player that
		// is stopped or was never started is left alone.
		if (audioManager != null && Constants.isSoundOn
				&& audioManager.menuBgMusic.isPlaying())
			audioManager.menuBgMusic.pause();

		game.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				MenuScene.this.detachChildren();
				MenuScene.this.clearEntityModifiers();
				MenuScene.this.clearTouchAreas();
				MenuScene.this.clearUpdateHandlers();
			}
		});
	}

}
