/*
 * Stand-in for the AdMob banner view, whose SDK no registry serves. It requests and shows no ad:
 * loadAd fills the banner's slot with a plain colour, so the slot can be seen.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

	/**
	 * adSize and adUnitId are ignored, whereas the AdMob view sizes itself to the ad and keeps the
	 * unit id for its requests.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.DKGRAY);
	}
}
