/*
 * Drives the level-selection scene reached through the menu and checks which mission page shows,
 * how arrows, swipes and page dots move between the 25 pages, and that only unlocked missions
 * start a level. The scene's first child is a background entity that holds exactly one
 * MissionButton at a time, whose first child is its name text. MissionManager is read directly to
 * check the unlock states loaded from preferences.
 */
package iplay.subway.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.Constants;
import common.Mission;
import common.MissionButton;
import common.MissionManager;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class LevelSelectionTest extends GameHarness {

	private MissionButton shownMission() {
		Entity background = (Entity) scene().getChildByIndex(0);
		MissionButton shown = null;
		for (int i = 0; i < background.getChildCount(); i++) {
			if (background.getChildByIndex(i) instanceof MissionButton) {
				// Fails if two MissionButtons are attached at once, so a page change must detach
				// the old one.
				assertEquals(null, shown);
				shown = (MissionButton) background.getChildByIndex(i);
			}
		}
		return shown;
	}

	private String shownName() {
		return ((Text) shownMission().getChildByIndex(0)).getText().toString();
	}

	private void tapDot(int index) {
		// Dots sit 21 apart from x 260 at height 48; dot 24, the 25th page, is at 764.
		tap(260 + 21 * index, 48);
	}

	@Test
	public void opensOnLastUnlockedMissionWhichStartsItsLevel() {
		openLevelSelection(3);
		assertEquals("3", shownName());
		// (515, 410) taps the shown mission, while (150, 410) and (800, 410) page left and right
		// in the tests below.
		tap(515, 410);
		assertEquals(3, sceneId());
		assertEquals("3", Constants.levelId);
	}

	@Test
	public void missionsAreUnlockedUpToTheSavedLevel() {
		openLevelSelection(3);
		for (Mission mission : MissionManager.getInstance().getMissions()) {
			boolean unlocked = Integer.parseInt(mission.getMissionName()) <= 3;
			assertEquals(unlocked, mission.isActive());
			assertEquals(!unlocked, mission.isunActive());
		}
		assertEquals(25, MissionManager.getInstance().getMissions().size());
		assertEquals("25", MissionManager.getInstance().getMissions().get(24).getMissionName());
	}

	@Test
	public void withNoSavedLevelOnlyTheFirstIsUnlocked() {
		// With no level saved the default of 1 applies; openLevelSelection is avoided because it
		// would write a level.
		play(2.1);
		tap(665, 390);
		assertEquals("1", shownName());
		assertTrue(MissionManager.getInstance().getMissions().get(0).isActive());
		assertTrue(MissionManager.getInstance().getMissions().get(1).isunActive());
	}

	@Test
	public void arrowsPageAndStopAtTheEnds() {
		openLevelSelection(2);
		tap(150, 410);
		assertEquals("1", shownName());
		tap(150, 410);
		// A second left tap on page 1 stays there: paging stops at the first page.
		assertEquals("1", shownName());
		tap(800, 410);
		assertEquals("2", shownName());
		// Paging is not limited to unlocked missions: with 2 unlocked, the dot still opens page
		// 25, and a right tap there keeps 25.
		tapDot(24);
		tap(800, 410);
		assertEquals("25", shownName());
	}

	@Test
	public void aSwipePagesAndItsUpOpensNothing() {
		openLevelSelection(3);
		// Dragging left by 180 shows the next page; the lift ending the drag must not count as a
		// tap on the mission.
		drag(600, 420, 410);
		assertEquals(2, sceneId());
		assertEquals("4", shownName());
		drag(420, 600, 410);
		assertEquals(2, sceneId());
		assertEquals("3", shownName());
	}

	@Test
	public void aPageDotOpensItsPage() {
		openLevelSelection(1);
		// Index 25 of the background is the page marker; it moves to 8 left of the tapped dot, so
		// dot 24 puts it at 252 + 504 = 756.
		Entity marker = (Entity) ((Entity) scene().getChildByIndex(0)).getChildByIndex(25);
		// Dot 12 is tapped twice to check that reopening the shown page keeps it.
		for (int dot : new int[] { 24, 12, 12 }) {
			tapDot(dot);
			assertEquals(String.valueOf(dot + 1), shownName());
			assertEquals(252 + 21 * dot, marker.getX(), 0.01);
		}
	}

	@Test
	public void aLockedMissionShowsTheChainAndIgnoresATap() {
		openLevelSelection(1);
		tapDot(1);
		// Two children: the name text and the extra child a locked mission shows.
		assertEquals(2, shownMission().getChildCount());
		tap(515, 410);
		assertEquals(2, sceneId());
	}
}
