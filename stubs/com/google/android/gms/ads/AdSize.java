/*
 * Stand-in for the ad service's banner size (com.google.android.gms.ads), which no registry here
 * serves. SMART_BANNER is the only size the game asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {

	/** A banner as wide as the screen; its height is left to the layout. */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
