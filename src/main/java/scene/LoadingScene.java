/*
 * Shows a full-screen loading background. Two seconds after the scene starts updating, it loads
 * the game and menu textures and switches to the menu scene.
 */
package scene;

import common.Constants;

import iplay.subway.bird.BallBalance;

import manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class LoadingScene extends Scene {

	public LoadingScene(final TextureManager textureManager, final BallBalance game) {
		this.setUserData(Constants.LOADING_SCENE);

		// The sprite gets its own deepCopy of the region, and dithering is enabled before each
		// draw to reduce colour banding on the full-screen image.
		this.setBackground(new SpriteBackground(new Sprite(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				textureManager.loadingBgRegion.deepCopy(), game.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}
		}));

		// The timer unregisters itself inside its own callback, so the textures load and the menu
		// is set only once.
		this.registerUpdateHandler(new TimerHandler(2f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						textureManager.loadGameTexture();
						textureManager.loadMenuTexture();
						game.setScene(Constants.MENU_SCENE);
						LoadingScene.this.unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}
}
