/* Stand-in for the AdMob ad size, whose SDK no registry serves: only the banner size is named. */
package com.google.ads;

public final class AdSize {

	/**
	 * This BANNER carries no width or height, whereas the AdMob one stands for a 320 by 50 dp
	 * banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
