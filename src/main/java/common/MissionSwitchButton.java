/*
 * A sprite button that, when action() is called, hands its index to
 * GameLevelScene.touchToMissionSwitchButton and leaves the switching itself to the scene.
 */
package common;

import iplay.subway.bird.BallBalance;
import iplay.subway.bird.GameLevelScene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;

public class MissionSwitchButton extends Sprite {

	/**
	 * index, from and to are public and start at 0, so callers must set them; only index is read
	 * here.
	 */
	public int index = 0;
	public int from = 0;
	public int to = 0;

	private GameLevelScene game;

	public MissionSwitchButton(GameLevelScene game, float pX, float pY,
			ITextureRegion mTextureRegion, BallBalance engine) {
		super(pX, pY, mTextureRegion, engine.getVertexBufferObjectManager());
		this.game = game;
	}

	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}

	public void action() {
		game.touchToMissionSwitchButton(index);
	}

	public void disposeButton() {
		this.detachSelf();
		this.dispose();
	}
}
