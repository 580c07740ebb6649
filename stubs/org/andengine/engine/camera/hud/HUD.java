// Plain stand-in for AndEngine GLES2: a scene fixed to the camera, in screen coordinates.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/**
 * This HUD extends Scene directly; AndEngine's HUD is a CameraScene.
 */
public class HUD extends Scene {
}
