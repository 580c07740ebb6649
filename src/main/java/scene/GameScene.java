/*
 * Runs one level of a side-scrolling run-and-jump game. It loads the TMX map named by
 * Constants.levelId and turns the map's object groups into invisible Box2D ground and trigger
 * boxes plus animated coins, then places a physics-driven player that the camera chases. A
 * per-frame update handler reads static flags in Constants and turns them into turns, jumps, speed
 * changes, coin pickups, death and level completion, while touch input starts the run and triggers
 * jumps. Dying or finishing switches to another scene through the game object and tears this scene
 * down with clearScene. saveLevel and writeLevel keep the highest unlocked level in shared
 * preferences.
 */
package scene;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import common.Constants;
import common.MissionManager;

import iplay.subway.bird.BallBalance;

import java.util.ArrayList;

import manager.AudioManager;
import manager.BodyManager;
import manager.DataManager;
import manager.LevelManager;
import manager.TextureManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.color.Color;

import physics.PhysicsListener;

/**
 * The constructor builds the whole level and registers the update handler, so the scene is ready
 * to show as soon as it returns.
 */
public class GameScene extends Scene implements IOnSceneTouchListener {

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private boolean endFlag = false;

	private PauseButton pausebutton;
	private Text score;
	private PhysicsWorld physicsWorld;
	private PhysicsListener physicsListener;

	private Engine mEngine;

	/**
	 * Uses PhysicsFactory.createFixtureDef's (density, elasticity, friction) order: density 1, no
	 * bounce and friction 30, shared by all instances as a static.
	 */
	public static final FixtureDef Wall_FIX = PhysicsFactory.createFixtureDef(
			1, 0, 30);

	/**
	 * Counts taps since the player was last grounded. The update handler resets it to 0 on every
	 * grounded frame, and onSceneTouchEvent jumps only while it is below 2, so there is one jump
	 * per landing.
	 */
	int touchcounter = 0;
	/**
	 * Starts at 0 and becomes 100 once a level-unlock branch runs. Every branch requires it below
	 * 100, so the unlock chain cannot fire a second time from this scene.
	 */
	int stagecounter = 0;

	private TextureManager textureManager;
	private DataManager dataManager;
	private AudioManager audioManager;
	private BodyManager bodyManager;
	private MissionManager missionManager;
	private LevelManager levelManager;

	private Player player;
	private AnimatedSprite coins;
	private Body coinsbody;
	private Sprite forward;
	private Sprite backward;

	/**
	 * Set when the first grounded tap starts the run and never cleared in this class, so every
	 * later tap goes to the jump path.
	 */
	private boolean firstTouch = false;
	/**
	 * Set by the grounded branch of the update handler; until then, taps after the first one do
	 * nothing.
	 */
	private boolean secondTouch = false;
	private Rectangle jumpingpoint;
	private Rectangle diepoint;
	private Rectangle finishpoint;

	private Rectangle turnLeftpoint;
	private Rectangle turnrightpoint;
	private Rectangle fastrunpoint;

	private Rectangle slowrunpoint;

	/**
	 * Kept as fields, unlike the other zone bodies, so the update handler can deactivate them
	 * after a speed change. If a map has several such objects, each field holds the last one
	 * created.
	 */
	private Body fastrunpointbody;

	private Body slowrunpointbody;

	private TMXTiledMap tiledMap;
	boolean SpeedControl = false;
	/**
	 * Coins collected in this scene; it is mirrored into Constants.score and shown in the HUD
	 * text.
	 */
	int SCORE = 0;

	private HUD hud;

	/**
	 * Coins still in play. The update handler tests the player against each one and removes a coin
	 * when it is collected.
	 */
	private ArrayList<Sprite> coinsObject;
	private String levelId;

	/**
	 * isScore is a pickup cooldown. It is set on a collection and cleared once scoreCounter passes
	 * 10, so at most one coin is counted per 11 frames.
	 */
	public boolean isScore = false;
	public int scoreCounter = 0;
	private BallBalance game;

	// ---------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------
	public GameScene(TextureManager textureManager, BallBalance game,
			DataManager dataManager, AudioManager audioManager, Engine mEngine) {
		setUserData(Constants.GAME_SCENE);
		this.game = game;
		this.mEngine = mEngine;

		this.textureManager = textureManager;
		this.dataManager = dataManager;
		this.audioManager = audioManager;

		bodyManager = new BodyManager(game, this);
		missionManager = MissionManager.getInstance();
		levelManager = new LevelManager(game);

		// Order matters here. The physics world must exist before the map objects and the player
		// create bodies in it, levelId must be read before loadTiledMap builds the asset path, and
		// addscore must create score and pausebutton before the update handler writes to them.
		createPhysics();
		addParallaxBackGround();

		levelId = Constants.levelId;
		loadTiledMap();
		addObjectsToScene();
		addLayersToScene();
		createPlayer();
		addscore();

		// Camera bounds come from the loaded map, so this needs tiledMap. With bounds enabled,
		// chasing the player keeps the view inside the map.
		configCamera();

		game.mCamera.setChaseEntity(player);

		// Re-sorts children by z-index after all map entities and the player are attached.
		GameScene.this.sortChildren();
		setOnSceneTouchListener(this);

		// Both tracks restart from the beginning each time a level scene is built. All sound is
		// skipped when the manager is null or sound is off.
		if (audioManager != null && Constants.isSoundOn) {
			audioManager.bgMusic.seekTo(0);
			audioManager.bgMusic.play();
			audioManager.bgMusic.setLooping(true);

			audioManager.deerRun.seekTo(0);
			audioManager.deerRun.play();
			audioManager.deerRun.setLooping(true);

		}

		/***************************************************************************************
		 * GameScene Update Handler
		 ****************************************************************************************/
		registerUpdateHandler(new IUpdateHandler() {
			// Alternates high jumps from jump zones. The first hit jumps directly and sets it to
			// 1; the next hit clears the jumping state first, jumps, and sets it back to 0. It
			// belongs to this handler and keeps its value across frames.
			private int counter = 0;

			@Override
			public void reset() {

			}

			// Runs on every engine update. Apart from touch input, all level logic lives here,
			// checked in a fixed order each frame: coins, turns, jump zone, death, speed zones,
			// then finish.
			@Override
			public void onUpdate(float pSecondsElapsed) {

				// Example: after a pickup, scoreCounter climbs from 1 to 11 over the next 11
				// frames. At 11 both values reset, so another coin can count in that same frame.
				if (isScore) {
					scoreCounter++;
					if (scoreCounter > 10) {
						isScore = false;
						scoreCounter = 0;
					}
				}

				// All reactions below run only while Constants.isDeerGrounded is false, which
				// onSceneTouchEvent sets when the first tap starts the run. Grounded frames take
				// the else branch, which re-arms jumping.
				if (!Constants.isDeerGrounded) {
					for (int i = 0; i < coinsObject.size(); i++) {
						Sprite shapec = coinsObject.get(i);
						// Coins have no bodies, so collection is a sprite-overlap test rather than
						// a physics contact. The break ends the scan after the first coin
						// collected this frame, so the list is not walked again after it has
						// changed.
						if (player.collidesWith(shapec) && !isScore) {
							coinsObject.remove(i);

							coinsObject.remove(shapec);
							detachChild(shapec);
							if (audioManager != null && Constants.isSoundOn) {
								audioManager.stone.play();
							}
							isScore = true;
							SCORE++;
							Constants.score = SCORE;
							score.setText("SCORE: " + Constants.score);
							break;
						}
					}

					// Turn flags are not cleared here, so while one stays set the player is
					// re-animated and pushed on every frame. Left uses frames 6 to 11 with
					// mover(-1); right uses frames 0 to 5 with mover(1); each frame lasts 150 ms,
					// a 900 ms cycle.
					if (Constants.isplayerturnleft && !Constants.isDeerGrounded) {
						Log.d("gamescene", "gamescene");
						player.jumponce();
						player.animate(new long[] { 150, 150, 150, 150, 150,
								150 }, 6, 11, true);
						player.mover(-1f);

					}
					if (Constants.isplayerturnright
							&& !Constants.isDeerGrounded) {
						player.jumponce();
						player.animate(new long[] { 150, 150, 150, 150, 150,
								150 }, 0, 5, true);
						player.mover(1f);
					}

					// The flag is cleared after use, so each jump-zone signal gives one high jump;
					// see counter for the alternation.
					if (Constants.jumpingpoint && !Constants.isDeerGrounded) {
						if (counter <= 0) {
							player.jumphigh();
							counter++;

						} else {
							player.setJumping(false);
							player.jumphigh();
							counter = 0;
						}
						Constants.jumpingpoint = false;
					}

					// Clears the turn, jump, speed and death flags, so the speed branches below
					// skip this frame. This branch is not re-entered while the timer waits unless
					// the flag is raised again. Constants.finishpoint is left as it is.
					if (Constants.diepoint && !Constants.isDeerGrounded) {

						player.setJumping(false);
						player.deathJump();
						Constants.isDeerGrounded = false;
						Constants.isplayerCollideswithcoins = false;
						Constants.isplayerturnleft = false;
						Constants.isplayerturnright = false;
						Constants.jumpingpoint = false;
						Constants.diepoint = false;
						Constants.fastrunpoint = false;
						Constants.slowrunpoint = false;

						// After a 1.6 second delay, switches to the menu scene, recentres and
						// updates the camera, removes the HUD and clears this scene. The timer
						// unregisters itself, so it fires once.
						GameScene.this.registerUpdateHandler(new TimerHandler(
								1.6f, new ITimerCallback() {

									@Override
									public void onTimePassed(
											final TimerHandler pTimerHandler) {

										game.setScene(Constants.MENU_SCENE);
										game.mCamera.setCenter(512, 300);
										game.mCamera.onUpdate(1000);
										game.mCamera.setHUD(null);
										clearScene();

										unregisterUpdateHandler(pTimerHandler);
									}
								}));
					}

					// These flags are not cleared here, so movefast or moveslow is applied every
					// frame until AllConstantfalse runs. Deactivating the body takes it out of
					// Box2D collision so it cannot trigger again.
					if (Constants.fastrunpoint) {
						player.movefast();
						fastrunpointbody.setActive(false);
					}

					if (Constants.slowrunpoint) {
						player.moveslow();
						slowrunpointbody.setActive(false);
					}

					if (Constants.finishpoint) {
						// levelId must be a decimal string; Integer.parseInt throws
						// NumberFormatException for anything else.
						int b = Integer.parseInt(levelId);
						// Finishing the highest unlocked level unlocks the next one
						if (Constants.UNLOCKED_LEVEL == b) {

							// Each branch advances UNLOCKED_LEVEL by one and saves it through
							// saveLevel before leaving, for example 1 to 2. Setting stagecounter
							// to 100 keeps the chain from running again on a later frame before
							// the scene is cleared. The branches cover levels 1 to 25 only.
							if (Constants.UNLOCKED_LEVEL == 1
									&& stagecounter < 100
									&& levelId == "1") {
								Constants.UNLOCKED_LEVEL = 2;
								saveLevel(Constants.UNLOCKED_LEVEL);
								// The scene switch happens before clearScene queues its teardown
								// on the update thread. The score and pause button are hidden
								// directly because they live on the camera's HUD, not among this
								// scene's children.
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								// Resetting every flag, finishpoint included, stops the finish
								// branch from running again on the next frame before the queued
								// teardown takes effect.
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 2
									&& stagecounter < 100
									&& levelId == "2") {
								Constants.UNLOCKED_LEVEL = 3;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 3
									&& stagecounter < 100
									&& levelId == "3") {
								Constants.UNLOCKED_LEVEL = 4;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 4
									&& stagecounter < 100
									&& levelId == "4") {
								Constants.UNLOCKED_LEVEL = 5;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 5
									&& stagecounter < 100
									&& levelId == "5") {
								Constants.UNLOCKED_LEVEL = 6;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 6
									&& stagecounter < 100
									&& levelId == "6") {
								Constants.UNLOCKED_LEVEL = 7;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 7
									&& stagecounter < 100
									&& levelId == "7") {
								Constants.UNLOCKED_LEVEL = 8;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 8
									&& stagecounter < 100
									&& levelId == "8") {
								Constants.UNLOCKED_LEVEL = 9;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 9
									&& stagecounter < 100
									&& levelId == "9") {
								Constants.UNLOCKED_LEVEL = 10;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 10
									&& stagecounter < 100
									&& levelId == "10") {
								Constants.UNLOCKED_LEVEL = 11;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 11
									&& stagecounter < 100
									&& levelId == "11") {
								Constants.UNLOCKED_LEVEL = 12;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 12
									&& stagecounter < 100
									&& levelId == "12") {
								Constants.UNLOCKED_LEVEL = 13;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 13
									&& stagecounter < 100
									&& levelId == "13") {
								Constants.UNLOCKED_LEVEL = 14;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 14
									&& stagecounter < 100
									&& levelId == "14") {
								Constants.UNLOCKED_LEVEL = 15;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 15
									&& stagecounter < 100
									&& levelId == "15") {
								Constants.UNLOCKED_LEVEL = 16;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 16
									&& stagecounter < 100
									&& levelId == "16") {
								Constants.UNLOCKED_LEVEL = 17;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 17
									&& stagecounter < 100
									&& levelId == "17") {
								Constants.UNLOCKED_LEVEL = 18;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 18
									&& stagecounter < 100
									&& levelId == "18") {
								Constants.UNLOCKED_LEVEL = 19;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 19
									&& stagecounter < 100
									&& levelId == "19") {
								Constants.UNLOCKED_LEVEL = 20;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 20
									&& stagecounter < 100
									&& levelId == "20") {
								Constants.UNLOCKED_LEVEL = 21;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 21
									&& stagecounter < 100
									&& levelId == "21") {
								Constants.UNLOCKED_LEVEL = 22;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 22
									&& stagecounter < 100
									&& levelId == "22") {
								Constants.UNLOCKED_LEVEL = 23;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 23
									&& stagecounter < 100
									&& levelId == "23") {
								Constants.UNLOCKED_LEVEL = 24;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 24
									&& stagecounter < 100
									&& levelId == "24") {
								Constants.UNLOCKED_LEVEL = 25;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

							else if (Constants.UNLOCKED_LEVEL == 25
									&& stagecounter < 100
									&& levelId == "25") {
								Constants.UNLOCKED_LEVEL = 26;
								saveLevel(Constants.UNLOCKED_LEVEL);
								game.setScene(Constants.GAME_LEVEL);
								stagecounter = 100;
								GameScene.this.clearScene();
								score.setVisible(false);
								pausebutton.setVisible(false);
								AllConstantfalse();

							}

						} else {
							// Finishing any level other than the highest unlocked one switches
							// scenes and tears down the same way, but leaves UNLOCKED_LEVEL and
							// the saved level unchanged.
							game.setScene(Constants.GAME_LEVEL);
							GameScene.this.clearScene();
							score.setVisible(false);
							pausebutton.setVisible(false);
							AllConstantfalse();
						}
					}
				} else {
					// Grounded frame: enables jumping, clears the jumping state and resets the tap
					// count, so the next tap jumps again.
					secondTouch = true;
					player.setJumping(false);
					touchcounter = 0;
				}

			}

		});
	}

	/**
	 * Same reset as AllConstantfalse, except that Constants.slowrunpoint keeps its value.
	 */
	public void AllConstantfalseForSlow() {

		Constants.isDeerGrounded = false;
		Constants.isplayerCollideswithcoins = false;
		Constants.isplayerturnleft = false;
		Constants.isplayerturnright = false;
		Constants.jumpingpoint = false;
		Constants.diepoint = false;
		Constants.finishpoint = false;
		Constants.fastrunpoint = false;

	}

	/**
	 * Resets every Constants flag this scene reacts to. They are static, so a flag left set would
	 * still be set when the next GameScene is built.
	 */
	public void AllConstantfalse() {

		Constants.isDeerGrounded = false;
		Constants.isplayerCollideswithcoins = false;
		Constants.isplayerturnleft = false;
		Constants.isplayerturnright = false;
		Constants.jumpingpoint = false;
		Constants.diepoint = false;
		Constants.finishpoint = false;
		Constants.fastrunpoint = false;
		Constants.slowrunpoint = false;

	}

	/**
	 * Only ever raises stored progress. For example, with 5 stored, locallevel 3 writes nothing,
	 * while locallevel 6 writes 6 and reloads missions. A missing key reads as 0, so any positive
	 * level is written the first time.
	 */
	void saveLevel(int locallevel) {

		SharedPreferences sf = game.getSharedPreferences("cube2settings",
				Context.MODE_PRIVATE);
		int level = sf.getInt("level", 0);

		if (locallevel > level) {
			writeLevel(locallevel);
			missionManager.loadMission(game);
			Log.d("writeLevel", "" + locallevel);
		}

	}

	/******************************************************************************** 
	 * Write the unlocked level
	 ****************************************************************************************/

	void writeLevel(int locallevel) {
		// Uses the same preferences file that saveLevel reads and stores the "is" flag as false
		// alongside the level. commit writes synchronously before returning.
		SharedPreferences sfa = game.getSharedPreferences("cube2settings",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sfa.edit();

		editor.putBoolean("is", false);
		editor.putInt("level", locallevel);
		editor.commit();
	}

	private void createPhysics() {
		// Gravity points down the screen (positive y) with magnitude 17, and bodies are not
		// allowed to sleep. Registering the world as an update handler steps it every frame;
		// clearUpdateHandlers in clearScene stops it.
		physicsWorld = new PhysicsWorld(new Vector2(0, 17), false);
		// The contact listener is given the managers, so audioManager and textureManager must
		// already be assigned when this runs.
		physicsListener = new PhysicsListener(game, this, physicsWorld,
				audioManager, textureManager);
		physicsWorld.setContactListener(physicsListener);
		registerUpdateHandler(physicsWorld);
	}

	public void createPlayer() {
		// When Constants.levelId == "15" holds, the player starts at y 958; otherwise it starts at
		// y 0, at x 150 in both cases.
		if (Constants.levelId == "15") {
			player = new Player(150, 958, textureManager.deerITiledTextureRegion,
					game.getVertexBufferObjectManager(), physicsWorld, game.mCamera);
			attachChild(player);
		} else {
			player = new Player(150, 0, textureManager.deerITiledTextureRegion,
					game.getVertexBufferObjectManager(), physicsWorld, game.mCamera);
			attachChild(player);
		}
	}

	private void loadTiledMap() {
		try {
			// NEAREST filtering keeps tile pixels sharp. The asset path is tmx/level plus levelId
			// plus .tmx, for example tmx/level3.tmx for id 3. A load error is only printed and
			// leaves tiledMap null.
			TMXLoader tmxLoader = new TMXLoader(game.getAssets(),
					game.getTextureManager(), TextureOptions.NEAREST, null);
			tiledMap = tmxLoader.loadFromAsset("tmx/level" + levelId + ".tmx");

		} catch (TMXLoadException e) {
			e.printStackTrace();
		}
	}

	private void configCamera() {

		// Uses the pixel size of the first layer as the camera bounds, so the map needs at least
		// one layer.
		TMXLayer tmxLayer = tiledMap.getTMXLayers().get(0);
		game.mCamera.setBounds(0, 0, tmxLayer.getWidth(), tmxLayer.getHeight());
		game.mCamera.setBoundsEnabled(true);

	}

	public void addscore() {
		hud = new HUD();
		game.getEngine().getCamera().setHUD(hud);

		// The 20 is the text's maximum character count: "SCORE: " takes 7, leaving 13 for digits.
		// The position given here is replaced by setPosition below.
		score = new Text(520, 0, textureManager.gameSceneText, "SCORE: "
				+ SCORE, 20, game.getVertexBufferObjectManager());
		score.setScale(1.5f);
		score.setPosition(662, 50);
		score.setColor(Color.BLACK);
		hud.attachChild(score);

		// Registering the button as a HUD touch area lets it receive touches; hiddenscore
		// unregisters it.
		pausebutton = new PauseButton(game, textureManager, GameScene.this,
				mEngine);
		pausebutton.setPosition(900, 30);
		pausebutton.setScale(0.7f);
		hud.attachChild(pausebutton);
		hud.registerTouchArea(pausebutton);

	}

	private void addLayersToScene() {

		// Layers are attached in map order, after the object rectangles and coins added earlier;
		// the layer count is re-read and logged on each pass.
		for (int i = 0; i < tiledMap.getTMXLayers().size(); i++) {
			Log.d("tiledMap.getTMXLayers().size()", "" + tiledMap.getTMXLayers().size() + "");
			TMXLayer layer = tiledMap.getTMXLayers().get(i);
			attachChild(layer);
		}
	}

	private void addObjectsToScene() {

		// One fixture with zero density, bounce and friction is shared by every body made here.
		final FixtureDef boxFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0);
		coinsObject = new ArrayList<Sprite>();
		// A group whose properties contain ground=true becomes static terrain. Any other group is
		// handled object by object, using the first matching property in this order: coins,
		// turnLeft, turnright, jump, die, finish, fast, slow. A group that matches none adds
		// nothing.
		for (final TMXObjectGroup tmxObjectGroup : tiledMap.getTMXObjectGroups()) {
			if (tmxObjectGroup.getTMXObjectGroupProperties().containsTMXProperty("ground", "true")) {
				for (final TMXObject obj : tmxObjectGroup.getTMXObjects()) {
					Rectangle rect = new Rectangle(obj.getX(), obj.getY(), obj.getWidth(), obj.getHeight(), game.getVertexBufferObjectManager());
					final Body body = PhysicsFactory.createBoxBody(physicsWorld, rect, BodyDef.BodyType.StaticBody, boxFixtureDef);
					// The connector copies only position, not rotation, from the body to the
					// rectangle. The rectangle is made transparent because it only carries the
					// body.
					physicsWorld.registerPhysicsConnector(new PhysicsConnector(rect, body, true, false));
					body.setUserData("TERRAIN");
					
					rect.setColor(Color.TRANSPARENT);

					attachChild(rect);
				}
			} else {

				for (final TMXObject obj : tmxObjectGroup.getTMXObjects()) {

					// Coins are 60 by 60 animated sprites cycling frames 0 to 6 at 150 ms each,
					// with no body. They are collected by the overlap test in the update handler,
					// which is why they go into coinsObject.
					if (tmxObjectGroup.getTMXObjectGroupProperties().containsTMXProperty("coins", "true")) {
						final float x = obj.getX();
						final float y = obj.getY();

						coins = new AnimatedSprite(x, y, 60, 60, textureManager.coinsITiledTextureRegion, game.getVertexBufferObjectManager());
						coins.animate(new long[] { 150, 150, 150, 150, 150,
								150, 150 }, 0, 6, true);

						attachChild(coins);
						coinsObject.add(coins);

					} else if (tmxObjectGroup.getTMXObjectGroupProperties()
							.containsTMXProperty("turnLeft", "true")) {
						final float x = obj.getX();
						final float y = obj.getY();
						turnLeftpoint = new Rectangle(x, y, obj.getWidth(), obj.getHeight(), game.getVertexBufferObjectManager());
						turnLeftpoint.setColor(Color.TRANSPARENT);

						// Each zone is an invisible static box whose user data string names its
						// kind, such as TURNINGLEFT or JUMPINGPOINT.
						final Body body = PhysicsFactory.createBoxBody(physicsWorld, turnLeftpoint, BodyDef.BodyType.StaticBody, boxFixtureDef);
						physicsWorld.registerPhysicsConnector(new PhysicsConnector(turnLeftpoint, body, true, false));
						body.setUserData("TURNINGLEFT");

						attachChild(turnLeftpoint);

					} else if (tmxObjectGroup.getTMXObjectGroupProperties().containsTMXProperty("turnright", "true")) {
						final float x = obj.getX();
						final float y = obj.getY();
						// This zone is made 40 pixels taller than its map object, unlike the other
						// zones.
						turnrightpoint = new Rectangle(x, y, obj.getWidth(), obj.getHeight() + 40, game.getVertexBufferObjectManager());
						turnrightpoint.setColor(Color.TRANSPARENT);

						final Body body = PhysicsFactory.createBoxBody(
								physicsWorld, turnrightpoint,
								BodyDef.BodyType.StaticBody, boxFixtureDef);
						physicsWorld.registerPhysicsConnector(new PhysicsConnector(
								turnrightpoint, body, true, false));
						body.setUserData("TURNINGRIGHT");
						attachChild(turnrightpoint);
					}

					else if (tmxObjectGroup.getTMXObjectGroupProperties().containsTMXProperty("jump", "true")) {
						final float x = obj.getX();
						final float y = obj.getY();
						jumpingpoint = new Rectangle(x, y, obj.getWidth(), obj.getHeight(), game.getVertexBufferObjectManager());
						jumpingpoint.setColor(Color.TRANSPARENT);

						final Body body = PhysicsFactory.createBoxBody(physicsWorld, jumpingpoint, BodyDef.BodyType.StaticBody, boxFixtureDef);
						physicsWorld.registerPhysicsConnector(new PhysicsConnector(jumpingpoint, body, true, false));
						body.setUserData("JUMPINGPOINT");
						
						attachChild(jumpingpoint);
					} else if (tmxObjectGroup.getTMXObjectGroupProperties().containsTMXProperty("die", "true")) {
						final float x = obj.getX();
						final float y = obj.getY();
						diepoint = new Rectangle(x, y, obj.getWidth(), obj.getHeight(), game.getVertexBufferObjectManager());
						diepoint.setColor(Color.TRANSPARENT);

						final Body diepointbody = PhysicsFactory.createBoxBody(
								physicsWorld, diepoint, BodyDef.BodyType.StaticBody,
								boxFixtureDef);
						physicsWorld.registerPhysicsConnector(new PhysicsConnector(
								diepoint, diepointbody, true, false));
						diepointbody.setUserData("DIEPOINT");
						
						attachChild(diepoint);
					}

					else if (tmxObjectGroup.getTMXObjectGroupProperties().containsTMXProperty("finish", "true")) {
						final float x = obj.getX();
						final float y = obj.getY();
						finishpoint = new Rectangle(x, y, obj.getWidth(), obj.getHeight(), game.getVertexBufferObjectManager());

						finishpoint.setColor(Color.TRANSPARENT);

						final Body finishpointbody = PhysicsFactory.createBoxBody(physicsWorld,
								finishpoint, BodyDef.BodyType.StaticBody, boxFixtureDef);
						physicsWorld.registerPhysicsConnector(new PhysicsConnector(
								finishpoint, finishpointbody, true, false));
						finishpointbody.setUserData("FINISHPOINT");

						attachChild(finishpoint);
					}

					else if (tmxObjectGroup.getTMXObjectGroupProperties()
							.containsTMXProperty("fast", "true")) {
						final float x = obj.getX();
						final float y = obj.getY();
						fastrunpoint = new Rectangle(x, y, obj.getWidth(), obj.getHeight(), game.getVertexBufferObjectManager());

						fastrunpoint.setColor(Color.TRANSPARENT);

						// Fast and slow zones are dynamic bodies, unlike the static zones above,
						// and their bodies are stored so the update handler can deactivate them.
						fastrunpointbody = PhysicsFactory.createBoxBody(physicsWorld, fastrunpoint, BodyDef.BodyType.DynamicBody, boxFixtureDef);
						physicsWorld.registerPhysicsConnector(new PhysicsConnector(fastrunpoint, fastrunpointbody, true, false));
						fastrunpointbody.setUserData("FASTRUNPOINT");
						attachChild(fastrunpoint);
					}

					else if (tmxObjectGroup.getTMXObjectGroupProperties()
							.containsTMXProperty("slow", "true")) {
						final float x = obj.getX();
						final float y = obj.getY();
						slowrunpoint = new Rectangle(x, y, obj.getWidth(), obj.getHeight(), game.getVertexBufferObjectManager());

						slowrunpoint.setColor(Color.TRANSPARENT);

						slowrunpointbody = PhysicsFactory.createBoxBody(physicsWorld, slowrunpoint, BodyDef.BodyType.DynamicBody, boxFixtureDef);
						physicsWorld.registerPhysicsConnector(new PhysicsConnector(slowrunpoint, slowrunpointbody, true, false));
						slowrunpointbody.setUserData("SLOWRUNPOINT");
						attachChild(slowrunpoint);
					}

				}
			}

		}
	}

	private void addParallaxBackGround() {

		// Fill colour components 0, 0, 0 and an auto-scroll rate of 5 per second. The single
		// entity has parallax factor 0, which multiplies the scroll offset to zero, so the sprite
		// stays still.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 5);
		// deepCopy gives this sprite its own texture region object.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f,new Sprite(0, 0,
				textureManager.backParallaxITextureRegion.deepCopy(), game.getVertexBufferObjectManager())));
		setBackground(autoParallaxBackground);
	}

	/**
	 * Music is paused only when background music is playing. The teardown runs on the update
	 * thread so entities are not detached while the engine is iterating them. It removes this
	 * scene's children, modifiers, touch areas and update handlers, which also stops the physics
	 * world and the main update handler.
	 */
	public void clearScene() {
		if (audioManager != null && Constants.isSoundOn) {
			if (audioManager.bgMusic.isPlaying()) {
				audioManager.bgMusic.pause();
				audioManager.deerRun.pause();
			}
			game.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					detachChildren();
					clearEntityModifiers();
					clearTouchAreas();
					clearUpdateHandlers();
				}
			});
		} else {

			game.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					detachChildren();
					clearEntityModifiers();
					clearTouchAreas();
					clearUpdateHandlers();
				}
			});

		}

	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Only presses count; moves and releases are ignored.
		if (pSceneTouchEvent.isActionDown()) {

			// The first touch starts the run once the deer is on the ground
			if (!firstTouch) {
				if (Constants.isDeerGrounded) {
					player.animate(new long[] { 150, 150, 150, 150, 150, 150 },
							0, 5, true);
					player.mover(1f);
					Constants.isDeerGrounded = false;
					firstTouch = true;
				}
			} else if (secondTouch) {

				// Example: after landing the count is 0. The first tap makes it 1 and jumps; a
				// second tap in the air makes it 2 and does nothing until the next grounded frame
				// resets it.
				touchcounter++;

				if (touchcounter < 2) {

					player.jump();

				}
			}
		}

		// Returning false reports the event as not handled by this listener.
		return false;
	}

	// ---------------------------------------------
	// HIDDEN SCORE
	// ---------------------------------------------

	public void hiddenscore() {

		// Stops the pause button from taking touches, then tears down the scene, hides the score
		// and resets the flags. Unlike the finish path, it does not switch scenes.
		hud.unregisterTouchArea(pausebutton);
		clearScene();
		score.setVisible(false);
		AllConstantfalse();
	}

}
