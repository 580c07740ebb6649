/*
 * Turns Box2D begin-contact events into global flags in Constants, which other game code reads to
 * steer the player. Each contact reads the string user data of both bodies. It checks the pair, in
 * either order, against PLAYER and one marker tag. The first matching pair in a fixed if-else
 * chain decides which flags are set and which are cleared, and the other three callbacks are
 * empty.
 */
package physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

import common.Constants;

import iplay.subway.bird.BallBalance;

import manager.AudioManager;
import manager.TextureManager;

import org.andengine.extension.physics.box2d.PhysicsWorld;

import scene.GameScene;

public class PhysicsListener implements ContactListener {

	private BallBalance game;
	private AudioManager audioManager;
	private GameScene gameScene;
	private boolean isOneUpUsed = false;

	public PhysicsListener(BallBalance game, GameScene gameScene,
			PhysicsWorld gamePhysicsWorld, AudioManager audioManager,
			TextureManager textureManager) {
		this.gameScene = gameScene;
		this.game = game;
		this.audioManager = audioManager;
	}

	@Override
	public void beginContact(Contact contact) {

		final Body bodyOne = contact.getFixtureA().getBody();
		final Body bodyTwo = contact.getFixtureB().getBody();
		// Both bodies must carry user data, or toString throws a NullPointerException and the
		// callback aborts. Tags are matched ignoring case, so "player" and "PLAYER" count as the
		// same tag.
		String BodyA = bodyOne.getUserData().toString();
		String BodyB = bodyTwo.getUserData().toString();

		// Each test accepts the pair in either fixture order, because Box2D does not fix which
		// body is A. Only the first matching branch runs, so one contact changes at most one group
		// of flags.
		if ((BodyA.equalsIgnoreCase("PLAYER") && BodyB
				.equalsIgnoreCase("TERRAIN"))
				|| (BodyA.equalsIgnoreCase("TERRAIN") && BodyB.toString()
						.equalsIgnoreCase("PLAYER"))) {
			// Terrain only raises the grounded flag and leaves the turn, jump and die flags as
			// they were.
			Constants.isDeerGrounded = true;
		} else if ((BodyA.equalsIgnoreCase("PLAYER") && BodyB
				.equalsIgnoreCase("COINS"))
				|| (BodyA.equalsIgnoreCase("COINS") && BodyB.toString()
						.equalsIgnoreCase("PLAYER"))) {
			Constants.isplayerCollideswithcoins = true;
		}

		// to turn left
		else if ((BodyA.equalsIgnoreCase("PLAYER") && BodyB
				.equalsIgnoreCase("TURNINGLEFT"))
				|| (BodyA.equalsIgnoreCase("TURNINGLEFT") && BodyB.toString()
						.equalsIgnoreCase("PLAYER"))) {
			// Entering a left marker clears the right flag, and the right marker clears the left
			// flag, so at most one turn is pending from these branches. Both also clear jump and
			// grounded.
			Constants.isplayerturnleft = true;
			Constants.isplayerturnright = false;
			Constants.jumpingpoint = false;
			Constants.isDeerGrounded = false;
		} else if ((BodyA.equalsIgnoreCase("PLAYER") && BodyB
				.equalsIgnoreCase("TURNINGRIGHT"))
				|| (BodyA.equalsIgnoreCase("TURNINGRIGHT") && BodyB.toString()
						.equalsIgnoreCase("PLAYER"))) {
			Constants.isplayerturnright = true;
			Constants.isplayerturnleft = false;
			Constants.jumpingpoint = false;
			Constants.isDeerGrounded = false;
		}
		// for jump
		else if ((BodyA.equalsIgnoreCase("PLAYER") && BodyB
				.equalsIgnoreCase("JUMPINGPOINT"))
				|| (BodyA.equalsIgnoreCase("JUMPINGPOINT") && BodyB.toString()
						.equalsIgnoreCase("PLAYER"))) {
			// A jump marker clears the die flag, so only a later die contact raises it again.
			Constants.jumpingpoint = true;
			Constants.isDeerGrounded = false;
			Constants.diepoint = false;
		}
		// to die
		else if ((BodyA.equalsIgnoreCase("PLAYER") && BodyB
				.equalsIgnoreCase("DIEPOINT"))
				|| (BodyA.equalsIgnoreCase("DIEPOINT") && BodyB.toString()
						.equalsIgnoreCase("PLAYER"))) {
			// Dying clears jump and grounded but leaves any turn flag as it was.
			Constants.diepoint = true;
			Constants.jumpingpoint = false;
			Constants.isDeerGrounded = false;
		} else if ((BodyA.equalsIgnoreCase("PLAYER") && BodyB
				.equalsIgnoreCase("FINISHPOINT"))
				|| (BodyA.equalsIgnoreCase("FINISHPOINT") && BodyB.toString()
						.equalsIgnoreCase("PLAYER"))) {
			// Finish, fast-run and slow-run each clear grounded, coins, both turns, jump and die
			// in one contact. None of them clears the other two's flags, so for example
			// fastrunpoint and slowrunpoint can both be true.
			Constants.finishpoint = true;
			Constants.isDeerGrounded = false;
			Constants.isplayerCollideswithcoins = false;
			Constants.isplayerturnleft = false;
			Constants.isplayerturnright = false;
			Constants.jumpingpoint = false;
			Constants.diepoint = false;
		} else if ((BodyA.equalsIgnoreCase("PLAYER") && BodyB
				.equalsIgnoreCase("FASTRUNPOINT"))
				|| (BodyA.equalsIgnoreCase("FASTRUNPOINT") && BodyB.toString()
						.equalsIgnoreCase("PLAYER"))) {
			Constants.fastrunpoint = true;
			Constants.isDeerGrounded = false;
			Constants.isplayerCollideswithcoins = false;
			Constants.isplayerturnleft = false;
			Constants.isplayerturnright = false;
			Constants.jumpingpoint = false;
			Constants.diepoint = false;
		} else if ((BodyA.equalsIgnoreCase("PLAYER") && BodyB
				.equalsIgnoreCase("SLOWRUNPOINT"))
				|| (BodyA.equalsIgnoreCase("SLOWRUNPOINT") && BodyB.toString()
						.equalsIgnoreCase("PLAYER"))) {
			Constants.slowrunpoint = true;
			Constants.isDeerGrounded = false;
			Constants.isplayerCollideswithcoins = false;
			Constants.isplayerturnleft = false;
			Constants.isplayerturnright = false;
			Constants.jumpingpoint = false;
			Constants.diepoint = false;
		}

	}

	/**
	 * Nothing happens when a contact ends, so every flag set in beginContact stays true after the
	 * player leaves the marker.
	 */
	@Override
	public void endContact(Contact contact) {
	}

	/**
	 * Contacts are left for Box2D to solve as usual, and no marker changes the physical response.
	 */
	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

}
