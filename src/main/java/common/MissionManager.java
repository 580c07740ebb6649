/*
 * Lazily created singleton that rebuilds its 25 missions from saved preferences on each
 * loadMission call and keeps the mission the player picked. getMissions hands out the live list,
 * so callers must fetch it again after a reload to see the new states. Before the first
 * loadMission the list is empty.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import iplay.subway.bird.BallBalance;

import java.util.ArrayList;

/**
 * The one shared list of missions, unlocked up to the level saved in preferences.
 */
public class MissionManager {

	/** Missions "1" to "25"; MissionButton and GameScene handle exactly these. */
	private static final int MISSION_COUNT = 25;

	private static MissionManager instance;

	private ArrayList<Mission> missions = new ArrayList<Mission>();

	private Mission currentMission;

	public static MissionManager getInstance() {
		if (instance == null) {
			instance = new MissionManager();
		}
		return instance;
	}

	/**
	 * Rebuilds the missions from the unlocked level saved as "level" in "cube2settings" (1 when
	 * none): the missions up to it are active, the rest unactive.
	 */
	public void loadMission(BallBalance game) {
		SharedPreferences sf = game.getSharedPreferences("cube2settings",
				Context.MODE_PRIVATE);
		int level = sf.getInt("level", 1);
		// A new list rather than clearing the old one, so a list handed out earlier keeps its old
		// missions.
		missions = new ArrayList<Mission>();
		for (int i = 1; i <= MISSION_COUNT; i++) {
			// Example: saved level 3 makes missions 1 to 3 active and 4 to 25 unactive; a saved
			// level of 25 or more unlocks all of them.
			missions.add(new Mission(String.valueOf(i), i <= level));
		}
	}

	public ArrayList<Mission> getMissions() {
		return missions;
	}

	public void setCurrentMission(Mission mission) {
		currentMission = mission;
	}
}
