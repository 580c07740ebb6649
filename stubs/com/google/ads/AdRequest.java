// Plain stand-in for the old AdMob SDK: no ad network.
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public enum ErrorCode { INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR }

	/**
	 * The device is ignored here; the SDK records it for test ads.
	 */
	public AdRequest addTestDevice(String device) {
		return this;
	}
}
