// Plain stand-in for AndEngine GLES2: the screen orientation the game asks for.
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * Only one value here; AndEngine's enum also has sensor and portrait orientations.
	 */
	LANDSCAPE_FIXED
}
