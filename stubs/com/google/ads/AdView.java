// Plain stand-in for the old AdMob SDK: no ad network; a plain banner-sized box.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private final AdSize size;
	private AdRequest request;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
		setBackgroundColor(Color.DKGRAY);
	}

	/**
	 * This stub only keeps the request; the AdMob SDK's loadAd fetches an ad over the network.
	 */
	public void loadAd(AdRequest request) {
		this.request = request;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float d = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(size.getWidth() * d), Math.round(size.getHeight() * d));
	}
}
