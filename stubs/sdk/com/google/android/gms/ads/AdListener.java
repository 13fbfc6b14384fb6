// Stand-in for the Google Mobile Ads SDK's AdListener: every callback does nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Lacks the real class's onAdLoaded.
 */
public abstract class AdListener {
	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
