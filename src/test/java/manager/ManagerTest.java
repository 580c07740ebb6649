/*
 * Exercises three managers on a launched game: DataManager's first-run defaults and setters that
 * persist, so a new DataManager reads them back; LevelManager.loadLevel turning a test level file
 * into Child objects, with missing attributes left at defaults and a missing file giving null; and
 * BodyManager turning a body outline file into a Box2D body scaled to metres and rotated.
 */
package manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import iplay.subway.bird.GameHarness;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;

import parsing.Child;

public class ManagerTest extends GameHarness {

	@Test
	public void settingsStartWithFirstRunDefaultsWrittenOnce() {
		SharedPreferences settings = game.getPreferences(0);
		// Each default passed here differs from the expected value, so a check fails if the first
		// run wrote nothing.
		assertTrue(settings.getBoolean("soundOn", false));
		assertEquals(0f, settings.getFloat("maxDist", -1), 0);
		assertEquals(0, settings.getInt("stoneCounter", -1));
		DataManager data = field(game, "dataManager");
		data.setSoundValue(false);
		data.setStoneCount(7);
		data.setMaxDistValue(12.5f);
		// A second DataManager on the same game must not overwrite stored values with defaults:
		// first-run values are written only once.
		DataManager again = new DataManager(game);
		assertFalse(again.getSoundValue());
		assertEquals(7, again.getStoneCount());
		assertEquals(12.5f, again.getMaxDistValue(), 0);
	}

	@Test
	public void levelFileGivesItsChildrenWithDefaults() {
		ArrayList<Child> children = new LevelManager(game).loadLevel("level_test.xml");
		assertEquals(2, children.size());
		Child box = children.get(0);
		assertEquals("box", box.getType());
		assertEquals(10, box.getX(), 0);
		assertEquals(20, box.getY(), 0);
		assertEquals(30, box.getWidth(), 0);
		assertEquals(40, box.getHeight(), 0);
		assertEquals(45, box.getRotation(), 0);
		Child bare = children.get(1);
		assertEquals("", bare.getType());
		// All five numbers are 0, so their sum is 0.
		assertEquals(0, bare.getX() + bare.getY() + bare.getWidth() + bare.getHeight() + bare.getRotation(), 0);
	}

	@Test
	public void aMissingLevelFileGivesNullNotAnEarlierList() {
		LevelManager levels = new LevelManager(game);
		assertNull(levels.loadLevel("missing.xml"));
		levels.loadLevel("level_test.xml");
		// After a successful load a missing file still gives null, not the list from the earlier
		// call.
		assertNull(levels.loadLevel("missing.xml"));
	}

	private static List<Vector2> vertices(Fixture fixture) {
		PolygonShape polygon = (PolygonShape) fixture.getShape();
		List<Vector2> vertices = new ArrayList<Vector2>();
		for (int i = 0; i < polygon.getVertexCount(); i++) {
			Vector2 vertex = new Vector2();
			// getVertex copies into the given vector, so each vertex needs its own.
			polygon.getVertex(i, vertex);
			vertices.add(vertex);
		}
		return vertices;
	}

	@Test
	public void bodyFileBuildsAScaledTurnedDynamicBody() {
		BodyManager bodies = new BodyManager(game, new Scene());
		bodies.loadBodyData("game/bodies_test.xml");
		// A missing body file must not throw or drop the bodies already loaded, since "crate" is
		// still created below.
		bodies.loadBodyData("game/missing.xml");
		PhysicsWorld world = new PhysicsWorld(new Vector2(0, 0), false);
		Body body = bodies.createBody(new Vector2(320, 64), "crate", 90, world,
				PhysicsFactory.createFixtureDef(1, 0, 0));
		assertEquals(BodyDef.BodyType.DynamicBody, body.getType());
		// AndEngine's 32 pixels per metre turns the pixel position 320, 64 into 10, 2.
		assertEquals(new Vector2(10, 2), body.getPosition());
		// 90 degrees becomes π/2 radians.
		assertEquals(Math.PI / 2, body.getAngle(), 1e-5);
		assertEquals(2, body.getFixtureList().size);
		// Fixture vertices are local to the body and in metres.
		assertTrue(vertices(body.getFixtureList().get(0)).contains(new Vector2(2, 1)));
		assertTrue(vertices(body.getFixtureList().get(1)).contains(new Vector2(0, 1)));
		assertTrue(vertices(body.getFixtureList().get(1)).contains(new Vector2(-1, 1)));
	}
}
