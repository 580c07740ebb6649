/*
 * Immutable pair of a level's name and its unlock state, built by MissionManager.loadMission;
 * isActive and isunActive always return opposite values.
 */
package common;

/**
 * One level of the level selection, named "1" to "25". It is either active (unlocked) or unactive
 * (locked).
 */
public class Mission {

	private String missionName;
	private boolean active;

	public Mission(String missionName, boolean active) {
		this.missionName = missionName;
		this.active = active;
	}

	public String getMissionName() {
		return missionName;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isunActive() {
		return !active;
	}
}
