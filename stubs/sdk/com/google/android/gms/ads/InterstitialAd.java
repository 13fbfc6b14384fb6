// Stand-in for the Google Mobile Ads SDK's InterstitialAd. There is no ad network here: loadAd makes the
// ad ready at once, show() opens it, and the person's side of an open ad (close() or leaveApplication())
// is a call that a test or a try makes on the ad that is open.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private static InterstitialAd open;

	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Ready at once, with the request ignored; the real ad loads over the network and reports
	 * onAdLoaded later.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		open = this;
		listener.onAdOpened();
	}

	// The ad on screen, or null
	public static InterstitialAd getOpen() {
		return open;
	}

	// The person closes the open ad
	public void close() {
		open = null;
		listener.onAdClosed();
	}

	// The person follows the ad to the advertiser
	public void leaveApplication() {
		listener.onAdLeftApplication();
	}
}
