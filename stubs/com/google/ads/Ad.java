// Plain stand-in for the old AdMob SDK: no ad network.
package com.google.ads;

public interface Ad {
	/**
	 * Only isReady is declared, unlike the SDK's Ad, which also loads ads.
	 */
	boolean isReady();
}
