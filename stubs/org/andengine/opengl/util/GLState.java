// Plain stand-in for AndEngine GLES2: the GL state; there is no GL, so it does nothing.
package org.andengine.opengl.util;

public class GLState {
	/**
	 * Empty here, whereas AndEngine enables GL dithering.
	 */
	public void enableDither() {
	}
}
