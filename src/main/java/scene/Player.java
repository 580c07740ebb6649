/*
 * An animated sprite tied to a circular Box2D dynamic body tagged PLAYER, the tag the contact
 * listener looks for. Each movement method overwrites one part of the body's linear velocity,
 * keeps the other, and does nothing once alive is false. Jumps are gated by the jumping flag. They
 * set the flag but never clear it, so setJumping(false) must be called before the next jump can
 * happen.
 */
package scene;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import common.Constants;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Player extends AnimatedSprite {

	private Body playerbody;
	private float velocityX = 150f;
	boolean shoot;
	/**
	 * Static, so every Player instance shares one value; getDirect reads it.
	 */
	private static boolean right;
	private boolean jumping;
	private boolean alive = true;
	private PhysicsHandler ph ;

	public Player(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld mPhysicsWorld, Camera camera) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		 // Density 0, elasticity 0 and friction 0.5, so the player body does not bounce.
		 FixtureDef objectFixtureDef =PhysicsFactory.createFixtureDef(0f, 0f, 0.5f);
		playerbody = PhysicsFactory.createCircleBody(mPhysicsWorld, this,
				BodyDef.BodyType.DynamicBody, objectFixtureDef);
		this.playerbody.setUserData("PLAYER");
		this.setScale(0.8f);
		ph = new PhysicsHandler(this);
		this.registerUpdateHandler(ph);
		// The connector copies the body's position into the sprite but not its rotation, so the
		// sprite stays upright while the circle rolls. Updating the camera right after keeps it in
		// step with the new position in the same frame.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, playerbody, true, false) {
			@Override
            public void onUpdate(float pSecondsElapsed) {
                super.onUpdate(pSecondsElapsed);
                camera.onUpdate(0);
			}
		});
		
	}

	public void mover(float direction) {
		
		if (alive) {
			
			Vector2 playerV = playerbody.getLinearVelocity();
			
			// Horizontal speed becomes 7 times direction: direction -1 gives -7, 1 gives 7. The
			// vertical speed is kept, so a fall or jump continues.
			playerbody.setLinearVelocity(7 * direction,playerV.y);
			Vector2Pool.recycle(playerV);
		}
	}
	
	public void movefast() {
		
		if (alive) {
			
			Vector2 playerV = playerbody.getLinearVelocity();
			
			// Fixed horizontal speeds: 15 here and 7 in moveslow, so moveslow gives the same
			// result as mover(1).
			playerbody.setLinearVelocity(15,playerV.y);
			Vector2Pool.recycle(playerV);
		}
	}
	
	
	public void moveslow() {
		if (alive) {
			
			Vector2 playerV = playerbody.getLinearVelocity();
			
			playerbody.setLinearVelocity(7,playerV.y);
			Vector2Pool.recycle(playerV);
		}
		
	}

	public void jump() {
		if (alive) {
			if (!this.isJumping()) {
				// The jumps differ only in vertical speed: -2 for jumponce, -13 for jump, -23 for
				// jumphigh, each keeping the current horizontal speed.
				Vector2 velocity = Vector2Pool.obtain(
						playerbody.getLinearVelocity().x, -13);
				playerbody.setLinearVelocity(velocity);
				Vector2Pool.recycle(velocity);
				this.setJumping(true);
				
				// Only this jump clears the turn, jump-marker and grounded flags raised by the
				// contact listener; jumponce and jumphigh leave them as they were.
				Constants.isplayerturnleft = false;
				Constants.isplayerturnright = false;
				Constants.jumpingpoint = false;
				Constants.isDeerGrounded = false;

				
			}
		}
	}
	
	public void jumponce() {
		Log.d("yes", "yes");
		if (alive) {
			if (!this.isJumping()) {
				Log.d("yes", "yes");
				Vector2 velocity = Vector2Pool.obtain(
						playerbody.getLinearVelocity().x, -2);
				playerbody.setLinearVelocity(velocity);
				Vector2Pool.recycle(velocity);
				this.setJumping(true);
			}
		}
		
	}
	
	public void jumphigh() {
		if (alive) {
			if (!this.isJumping()) {
				Vector2 velocity = Vector2Pool.obtain(
						playerbody.getLinearVelocity().x, -23);
				playerbody.setLinearVelocity(velocity);
				Vector2Pool.recycle(velocity);
				this.setJumping(true);
			}
		}
	}
	
	/**
	 * Ignores both alive and the jumping flag. Turns the sprite to -90 degrees, freezes the
	 * animation and sets velocity to (0, -15), dropping horizontal speed.
	 */
	public void deathJump() {
	
			this.setRotation(-90);
			this.stopAnimation();

				Vector2 velocity = Vector2Pool.obtain(0, -15);
				playerbody.setLinearVelocity(velocity);
				Vector2Pool.recycle(velocity);
				
	}

	/**
	 * Returns the live body, so callers can change its velocity or position directly.
	 */
	public Body getbody() {
		return playerbody;
	}

	public boolean getDirect() {
		return right;
	}

	public boolean isJumping() {
		return jumping;
	}

	public void setJumping(boolean jumping) {
		this.jumping = jumping;
	}

	public float getVelocityX() {
		return velocityX;
	}

	public void setVelocityX(float velocityX) {
		this.velocityX = velocityX;
	}

}
