// Plain stand-in for AndEngine GLES2: a parallax background that would scroll by itself; not drawn.
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue,
			final float pParallaxChangePerSecond) {
		// The change per second is dropped; AndEngine advances the parallax on each update.
		super(pRed, pGreen, pBlue);
	}
}
