/*
 * Shows the level-selection screen as pages of mission buttons, with one mission per page, a row
 * of page dots, left and right arrows, and horizontal swipes to change page. The constructor's
 * order matters: saved progress is loaded before missions are read, the background exists before
 * the dots and buttons are attached to it, and the dots exist before the current page is chosen
 * and shown. Touch handling is split across down, move and up: down records the start and handles
 * arrow taps, move turns a long enough drag into one page change, and up either clears that
 * gesture or runs the action of the background child under the finger. A single isSwitchMissions
 * flag ties these three together so that one gesture causes at most one page change or one tap.
 */
package iplay.subway.bird;

import android.content.Context;
import android.content.SharedPreferences;

import common.Constants;
import common.Mission;
import common.MissionButton;
import common.MissionManager;
import common.MissionSwitchButton;

import manager.AudioManager;
import manager.DataManager;
import manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class GameLevelScene extends Scene {

	private BallBalance game;

	private TextureManager textureManager;

	private DataManager dataManager;

	private AudioManager audioManager;

	private MissionManager missionManager;

	/**
	 * Highlight sprite moved onto the dot of the current page; it is attached after the dots so it
	 * draws over them.
	 */
	private Sprite activeMissionSwitchButton;

	private Sprite background;

	/**
	 * Arrows are attached to the scene itself, not to the background, so the tap hit test in
	 * actionUp never reaches them.
	 */
	Sprite leftarrow;
	Sprite rightarrow;

	/**
	 * The number of missions in a page
	 */
	private final int missionCountInScene = 1;

	/**
	 * The number of missions in a row
	 */
	private final int missionCountInRow = 1;

	/**
	 * The base offset for mission buttons
	 */
	private final float BASE_OFFSET = 5;

	/**
	 * One button per mission, with indices matching the mission list; only the current page's
	 * range is attached to the background at a time.
	 */
	private MissionButton[] missionButtons;

	/**
	 * Flag used to indicate that we're switching between mission pages at the
	 * moment
	 */
	private boolean isSwitchMissions = false;

	/**
	 * The x coord of the gesture start.
	 */
	private float startTouchX;
	/**
	 * The distance in pixels what is enough to switch mission pages
	 */
	private final float SWIPE_OFFSET_X = 150;

	/**
	 * How many mission switch buttons do we have?
	 */
	private int countMissionSwitchButton;

	/**
	 * The current index of buttons
	 */
	private int currentMissionIndex;

	/**
	 * Page dots; each stores its index and the half-open mission range from..to that its page
	 * shows.
	 */
	private MissionSwitchButton[] missionSwitchButtons;

	public GameLevelScene(TextureManager textureManager, BallBalance game,
			DataManager dataManager, AudioManager audioManager) {
		this.game = game;
		this.textureManager = textureManager;
		this.dataManager = dataManager;
		this.audioManager = audioManager;

		// set camera position
		game.mCamera.setCenterDirect(0, 0);
		game.mCamera.setBounds(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		// BallBalance.onKeyDown parses this user data to route the back key, so it must stay a
		// numeric scene constant.
		setUserData(Constants.GAME_LEVEL);

		missionManager = MissionManager.getInstance();
		// Saved progress is loaded before any method below reads the mission list.
		loadSavedPreferences();

		// The background must exist first, because the dots are attached to it and their centering
		// uses its width.
		createBackground();

		createMissionSwitchButtons();

		// Picks the starting page, which the highlight is then moved onto before the buttons of
		// that page are shown.
		findLastMissionPage();

		activeMissionSwitchButton.setPosition(
				missionSwitchButtons[currentMissionIndex].getX(),
				missionSwitchButtons[currentMissionIndex].getY());
		createMissionButtons();

		// Set the mission buttons to the user
		showMissionButtons(missionSwitchButtons[currentMissionIndex].from,
				missionSwitchButtons[currentMissionIndex].to);

		// Based on a preference play menu background music
		if (dataManager.getSoundValue()) {
			// Music restarts from the beginning each time this scene is built, and
			// Constants.isSoundOn is updated to match the stored preference for the other scenes
			// and the activity.
			audioManager.menuBgMusic.seekTo(0);
			audioManager.menuBgMusic.play();
			audioManager.menuBgMusic.setLooping(true);
			Constants.isSoundOn = true;
		} else {
			Constants.isSoundOn = false;
		}
	}

	/**
	 * Loads saved data for mission
	 */
	private void loadSavedPreferences() {
		SharedPreferences sf = game.getSharedPreferences("cube2settings",
				Context.MODE_WORLD_READABLE);
		// A missing "level" key counts as level 1; the value is stored in UNLOCKED_LEVEL before
		// loadMission runs.
		int level = sf.getInt("level", 1);
		Constants.UNLOCKED_LEVEL = level;
		missionManager.loadMission(game);

	}

	/**
	 * Scans for the first inactive mission and takes the one before it as the last active mission;
	 * e.g. active, active, inactive breaks at i = 2, so m = 1 and the page is 1. If every mission
	 * is active, no break occurs, m stays 0 and the first page is used.
	 */
	private void findLastMissionPage() {
		int i = 0;
		int m = 0;
		for (i = 0; i < missionManager.getMissions().size(); i++) {
			Mission mission = missionManager.getMissions().get(i);
			if (!mission.isActive()) {
				m = i - 1;
				break;
			}
		}
		currentMissionIndex = m / missionCountInRow;
	}

	/**
	 * Creates the background of the mission list page
	 */
	private void createBackground() {
		// Dithering is switched on in this sprite's preDraw before it is drawn.
		background = new Sprite(0, 0, textureManager.levelRegion,
				game.getVertexBufferObjectManager()) {
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			};
		};
		attachChild(background);
		leftarrow = new Sprite(0, 0, textureManager.leftarrow,
				game.getVertexBufferObjectManager());
		leftarrow.setPosition(100, 360);
		attachChild(leftarrow);

		rightarrow = new Sprite(0, 0, textureManager.rightarrow,
				game.getVertexBufferObjectManager());
		rightarrow.setPosition(750, 360);
		attachChild(rightarrow);
	}

	/**
	 * Creates the mission buttons
	 */
	private void createMissionButtons() {
		// Both branches build the same button; all start at (0, 0) and are positioned only when
		// showMissionButtons shows their page.
		missionButtons = new MissionButton[missionManager.getMissions().size()];
		for (int i = 0; i < missionButtons.length; i++) {
			if (missionManager.getMissions().get(i).isActive()) {
				missionButtons[i] = new MissionButton(
						missionManager.getMissions().get(i), 0, 0,
						textureManager.missionActiveRegion, game, textureManager);
			} else {
				missionButtons[i] = new MissionButton(
						missionManager.getMissions().get(i), 0, 0,
						textureManager.missionActiveRegion, game, textureManager);
			}
		}
	}

	/**
	 * Method to show the mission buttons for the player
	 * 
	 * @param from
	 * @param to
	 */
	private void showMissionButtons(int from, int to) {

		// Every button is detached first, so afterwards only the range from..to is attached to the
		// background.
		detachAllMissionButtons();

		int l = 0;
		float y = 120;
		for (int i = from; i < to; i++) {

			int j = i - from;
			if (j != 0 && j % missionCountInRow == 0) {
				y += missionButtons[i].getHeight() + 10;
				l++;
			}

			// With one mission per page j is 0, so x = 15 and y stays 120, placing the button at
			// (415, 310) on the background.
			float x = (100 + missionButtons[i].getWidth() + BASE_OFFSET)
					* (j - l) + 15;

			missionButtons[i].setPosition(x + 400, 190 + y);

			missionButtons[i].setVisible(true);

			background.attachChild(missionButtons[i]);
		}
	}

	private void detachAllMissionButtons() {
		for (int i = 0; i < missionButtons.length; i++) {
			missionButtons[i].detachSelf();
			missionButtons[i].setVisible(false);
		}
	}

	/**
	 * Besides hiding, buttons are moved to (-100, -100) so they no longer overlap any touch point.
	 */
	private void hideAllMissionButtons() {
		for (int i = 0; i < missionButtons.length; i++) {
			missionButtons[i].setVisible(false);
			missionButtons[i].setPosition(-100, -100);
		}
	}

	/**
	 * Disposes each button and drops the array, so no method that loops over missionButtons may
	 * run afterwards.
	 */
	private void disposeMissionButtons() {
		for (int i = 0; i < missionButtons.length; i++) {
			missionButtons[i].disposeButton();
		}
		missionButtons = null;
	}

	/**
	 * Creates the small page dots at the top of the background
	 */
	private void createMissionSwitchButtons() {
		// Page count is the mission count divided by missions per page, rounded up; with one per
		// page, 10 missions give 10 dots.
		countMissionSwitchButton = missionManager.getMissions().size()
				/ missionCountInScene;
		if (missionManager.getMissions().size() % missionCountInScene != 0)
			countMissionSwitchButton++;

		missionSwitchButtons = new MissionSwitchButton[countMissionSwitchButton];
		float offsetX = 0;
		final float offsetY = 40;

		for (int i = 0; i < countMissionSwitchButton; i++) {
			missionSwitchButtons[i] = new MissionSwitchButton(this, 0, 0,
					textureManager.switchUnactiveBtnRegion, game);

			if (i == 0) {
				// Computed once for the first dot so that the whole row is centered; e.g. a
				// 1024-wide background with ten 20-wide dots gives (1024 - (200 + 45)) / 2 =
				// 389.5.
				offsetX = (background.getWidth() - (missionSwitchButtons[i]
						.getWidth()
						* countMissionSwitchButton + (countMissionSwitchButton - 1)
						* BASE_OFFSET)) / 2;
			}

			float x = offsetX
					+ (missionSwitchButtons[i].getWidth() + BASE_OFFSET)
					* i;

			missionSwitchButtons[i].setPosition(x, offsetY);
			missionSwitchButtons[i].index = i;
			missionSwitchButtons[i].from = i * missionCountInScene;
			// The last page's upper bound is clamped to the mission count, so a short final page
			// never reads past the list.
			if (missionManager.getMissions().size()
					- (i + 1) * missionCountInScene >= 0)
				missionSwitchButtons[i].to = (i + 1) * missionCountInScene;
			else
				missionSwitchButtons[i].to = missionManager.getMissions().size();
			background.attachChild(missionSwitchButtons[i]);
		}

		activeMissionSwitchButton = new Sprite(0, 0,
				textureManager.switchActiveBtnRegion,
				game.getVertexBufferObjectManager()) {
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			};
		};
		background.attachChild(activeMissionSwitchButton);
	}

	/**
	 * Detaches and disposes the highlight and every dot, then drops the array.
	 */
	private void disposeMissionSwitchButtons() {
		activeMissionSwitchButton.detachSelf();
		activeMissionSwitchButton.dispose();
		activeMissionSwitchButton = null;
		for (int i = 0; i < missionSwitchButtons.length; i++) {
			missionSwitchButtons[i].disposeButton();
		}
		missionSwitchButtons = null;
	}

	/**
	 * This method is called when user touch any of the page dots
	 * 
	 * @param indexButton
	 */
	public void touchToMissionSwitchButton(int indexButton) {
		// Choosing the page that is already shown does nothing; otherwise the highlight, current
		// index and visible buttons all move to the chosen page.
		if (currentMissionIndex != indexButton) {
			activeMissionSwitchButton.setPosition(
					missionSwitchButtons[indexButton].getX(),
					missionSwitchButtons[indexButton].getY());
			currentMissionIndex = indexButton;
			hideAllMissionButtons();
			showMissionButtons(missionSwitchButtons[currentMissionIndex].from,
					missionSwitchButtons[currentMissionIndex].to);
		}
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {

		// Down, move and up are handled; returning true consumes every touch in this scene.
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			actionDown(pSceneTouchEvent);
			break;
		case TouchEvent.ACTION_MOVE:
			actionMove(pSceneTouchEvent);
			break;
		case TouchEvent.ACTION_UP:
			actionUp(pSceneTouchEvent);
			break;
		}
		return true;
	}

	private void actionDown(TouchEvent pSceneTouchEvent) {
		// The start X is stored on every press so actionMove can measure the drag from here.
		startTouchX = pSceneTouchEvent.getX();
		if (leftarrow.contains(pSceneTouchEvent.getX(),
				pSceneTouchEvent.getY())) {
			// The flag is set even when the page cannot change further, so the matching release is
			// not also treated as a tap.
			isSwitchMissions = true;
			swipeMissions(-1);
		} else if (rightarrow.contains(pSceneTouchEvent.getX(),
				pSceneTouchEvent.getY())) {
			isSwitchMissions = true;
			swipeMissions(1);
		}

	}

	private void actionMove(TouchEvent pSceneTouchEvent) {

		// Only one page change per gesture: a drag more than 150 px to the right goes back a page,
		// e.g. from x = 500 to 660, and more than 150 px to the left goes forward.
		if (!isSwitchMissions) {
			if (pSceneTouchEvent.getX() - startTouchX > SWIPE_OFFSET_X) {
				isSwitchMissions = true;
				swipeMissions(-1);
			} else {
				if (startTouchX - pSceneTouchEvent.getX() > SWIPE_OFFSET_X) {
					isSwitchMissions = true;
					swipeMissions(1);
				}
			}
		}
	}

	/**
	 * The method is called to move the page direction can be -1, 1
	 * 
	 * @param direction
	 */
	private void swipeMissions(int direction) {
		// At the first or last page the request is ignored and the page stays as it is.
		if (direction < 0 && currentMissionIndex > 0) {
			touchToMissionSwitchButton(currentMissionIndex - 1);
		} else if (direction > 0
				&& currentMissionIndex < countMissionSwitchButton - 1) {
			touchToMissionSwitchButton(currentMissionIndex + 1);
		}
	}

	private void actionUp(TouchEvent pSceneTouchEvent) {
		if (!isSwitchMissions) {
			float x = pSceneTouchEvent.getX();
			float y = pSceneTouchEvent.getY();
			Sprite button = null;

			// The background sits at (0, 0), so its children's local coordinates match scene
			// coordinates; the first child that contains the point strictly inside its bounds
			// wins, and every child must be a Sprite for the cast.
			for (int i = 0; i < background.getChildCount(); i++) {
				Sprite child = (Sprite) background.getChildByIndex(i);
				if (x > child.getX() && x < child.getX() + child.getWidth()
						&& y > child.getY() && y < child.getY() + child.getHeight()) {
					button = child;
					break;
				}
			}
			if (button != null) {

				if (button instanceof MissionButton) {
					((MissionButton) button).action();
				} else if (button instanceof MissionSwitchButton) {
					((MissionSwitchButton) button).action();
				}
			}
		} else {
			// A gesture that already changed the page only resets the flag on release, so the next
			// gesture starts fresh.
			isSwitchMissions = false;
		}
	}
}
