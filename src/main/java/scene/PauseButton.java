/*
 * A sprite that pauses the game when pressed: it stops the engine, hides itself and shows an
 * Android dialog that cannot be cancelled. PLAY starts the engine again and shows the button. MENU
 * and RESTART also start the engine, then hide the game score and switch scenes. Their cleanup is
 * queued on the update thread.
 */
package scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import common.Constants;

import iplay.subway.bird.BallBalance;

import manager.TextureManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class PauseButton extends Sprite {

	TextureManager tm;
	BallBalance game;
	GameScene gamescene;
	Engine mEngine;
	public PauseButton(BallBalance game, TextureManager tm, GameScene gamescene, Engine mEngine) {
		super(0, 0, tm.pausebtnRegion, game.getVertexBufferObjectManager());
		this.game = game;
		this.gamescene = gamescene;
		this.mEngine = mEngine;
		
	}
	
	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		 pGLState.enableDither();
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only finger-down pauses. Back and outside touches cannot dismiss the dialog, so one of
		// its three buttons must be pressed to start the engine again.
		if(pSceneTouchEvent.isActionDown()) {
			mEngine.stop();
			this.setVisible(false);
			// Android dialogs must be built on the UI thread, not the engine thread that delivers
			// this touch.
			game.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					AlertDialog.Builder alert = new AlertDialog.Builder(game);
					TextView mymsg = new TextView(game);
					mymsg.setText("GAME PAUSE");
					mymsg.setTextColor(Color.WHITE);
					mymsg.setTextSize(30);
					mymsg.setGravity(Gravity.CENTER_HORIZONTAL);
					alert.setCancelable(false);
					alert.setView(mymsg);
					
					alert.setPositiveButton("PLAY", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							mEngine.start();
							setVisible(true);
						}
					});
					
					alert.setNegativeButton("MENU", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							mEngine.start();
							// MENU detaches and disposes this button on the update thread, as the
							// engine runs again, then goes to scene 1.
							// RESTART only clears the button's children before going to scene 3.
							game.runOnUpdateThread(new Runnable() {
								@Override
								public void run() {
									disposeButton();
								}
							});
							gamescene.hiddenscore();
							game.setScene(Constants.MENU_SCENE);
						}
					});
					
					alert.setNeutralButton("RESTART", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							mEngine.start();
							gamescene.hiddenscore();
							clearScene();
							game.setScene(Constants.GAME_SCENE);
						}
					});
					alert.show();
				}
			});
		}
		// Whether the touch counts as handled is left to the Sprite default.
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
	
	
	/**
	 * Removes the button from its parent and frees its resources, so it cannot be drawn or reused
	 * afterwards.
	 */
	public void disposeButton(){
		this.detachSelf();
		this.dispose();
	}
	/**
	 * Removes only this button's children, modifiers and update handlers; the button itself stays
	 * attached.
	 */
	public void clearScene() {
	    
	    game.runOnUpdateThread(new Runnable() {
	            @Override
	            public void run() {
	                detachChildren();
	                clearEntityModifiers();
	                clearUpdateHandlers();
	            }
	    });
	}

}
