// Plain stand-in for AndEngine GLES2: a scene's background, held and not drawn.
package org.andengine.entity.scene.background;

/**
 * No methods here; AndEngine's backgrounds are updated and drawn.
 */
public interface IBackground {
}
