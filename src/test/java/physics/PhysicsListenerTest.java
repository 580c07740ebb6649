/*
 * Checks PhysicsListener.beginContact against the shared Constants flags. Each case sets all nine
 * flags, creates two overlapping 2 by 2 dynamic boxes tagged with strings, steps the world once
 * and compares the flags. flags and setFlags map the nine flags to and from a string of 0s and 1s
 * in one fixed order. Every tag is tried with the player as fixture A and as fixture B, tagged
 * "PLAYER" and "player", so the listener must handle both orders and both spellings.
 */
package physics;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import common.Constants;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhysicsListenerTest {

	/** Flags as "grounded coins left right jump die finish fast slow", 1 for set. */
	private static String flags() {
		boolean[] all = { Constants.isDeerGrounded, Constants.isplayerCollideswithcoins,
				Constants.isplayerturnleft, Constants.isplayerturnright, Constants.jumpingpoint,
				Constants.diepoint, Constants.finishpoint, Constants.fastrunpoint, Constants.slowrunpoint };
		StringBuilder text = new StringBuilder();
		for (boolean flag : all) {
			text.append(flag ? '1' : '0');
		}
		return text.toString();
	}

	private static void setFlags(String text) {
		Constants.isDeerGrounded = text.charAt(0) == '1';
		Constants.isplayerCollideswithcoins = text.charAt(1) == '1';
		Constants.isplayerturnleft = text.charAt(2) == '1';
		Constants.isplayerturnright = text.charAt(3) == '1';
		Constants.jumpingpoint = text.charAt(4) == '1';
		Constants.diepoint = text.charAt(5) == '1';
		Constants.finishpoint = text.charAt(6) == '1';
		Constants.fastrunpoint = text.charAt(7) == '1';
		Constants.slowrunpoint = text.charAt(8) == '1';
	}

	/** Two overlapping bodies meet in one step; the first made is fixture A. */
	private static String contact(String first, String second, String before) {
		setFlags(before);
		PhysicsWorld world = new PhysicsWorld(new Vector2(0, 0), false);
		world.setContactListener(new PhysicsListener(null, null, world, null, null) {
			@Override
			public void beginContact(Contact contact) {
				// Confirms that creation order decides fixture A, which the two-order check
				// depends on.
				assertEquals(first, contact.getFixtureA().getBody().getUserData());
				super.beginContact(contact);
			}
		});
		body(world, first);
		body(world, second);
		// A single 1/60 s step finds the overlap and fires beginContact.
		world.onUpdate(1 / 60f);
		return flags();
	}

	private static void body(PhysicsWorld world, String tag) {
		BodyDef definition = new BodyDef();
		definition.type = BodyDef.BodyType.DynamicBody;
		Body body = world.createBody(definition);
		PolygonShape box = new PolygonShape();
		box.setAsBox(1, 1);
		body.createFixture(box, 1);
		// Box2D's createFixture copies the shape, so the box can be disposed right away.
		box.dispose();
		body.setUserData(tag);
	}

	@Test
	public void eachTagSetsAndClearsItsFlagsInEitherOrder() {
		// Rows are tag, flags before, flags after. COINS only sets its own flag; TURNINGLEFT from
		// 110111111 gives 011001111, setting left and clearing grounded, right and jump;
		// FINISHPOINT from 111111011 gives 000000111, setting finish and clearing the first six.
		String[][] cases = {
				{ "TERRAIN", "011111111", "111111111" },
				{ "COINS", "101111111", "111111111" },
				{ "TURNINGLEFT", "110111111", "011001111" },
				{ "TURNINGRIGHT", "111011111", "010101111" },
				{ "JUMPINGPOINT", "111101111", "011110111" },
				{ "DIEPOINT", "111110111", "011101111" },
				{ "FINISHPOINT", "111111011", "000000111" },
				{ "FASTRUNPOINT", "111111101", "000000111" },
				{ "SLOWRUNPOINT", "111111110", "000000111" } };
		for (String[] tagBeforeAfter : cases) {
			assertEquals(tagBeforeAfter[0], tagBeforeAfter[2],
					contact("PLAYER", tagBeforeAfter[0], tagBeforeAfter[1]));
			assertEquals(tagBeforeAfter[0], tagBeforeAfter[2],
					contact(tagBeforeAfter[0], "player", tagBeforeAfter[1]));
		}
	}

	@Test
	public void contactsWithoutThePlayerChangeNothing() {
		// Neither body is the player, so flags that are all clear or all set stay as they were.
		assertEquals("000000000", contact("TERRAIN", "COINS", "000000000"));
		assertEquals("111111111", contact("FINISHPOINT", "DIEPOINT", "111111111"));
	}
}
