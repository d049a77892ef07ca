/*
 * Stand-in for the ad service's banner view (com.google.android.gms.ads), which no registry here
 * serves. It is a plain, empty View: it takes a size and a unit id and loads no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String unitId) {
	}

	/** The stand-in reaches no ad server: the banner stays empty. */
	public void loadAd(AdRequest request) {
	}
}
