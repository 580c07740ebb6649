// Plain stand-in for AndEngine GLES2: keeps the camera's ratio on the display; the view is
// scaled by its real size when touches are converted.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	/**
	 * The ratio is dropped; AndEngine uses it to size the view to the largest fit of that ratio.
	 */
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
