// Plain stand-in for the old AdMob SDK: no ad network; a load gives a placeholder ad at once.
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd implements Ad {
	private AdListener listener;
	private boolean ready;
	private int shown;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		ready = true;
		// Here the listener is called at once, inside loadAd; the SDK calls it later, once a
		// network load has finished.
		if (listener != null) listener.onReceiveAd(this);
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	public void show() {
		if (!ready) return;
		ready = false;
		Log.i("InterstitialAd", "placeholder ad shown, count " + ++shown);
	}
}
