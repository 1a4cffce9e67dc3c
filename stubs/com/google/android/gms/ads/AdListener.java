// Stand-in for the ads SDK, which no registry serves: the listener for ad events.
package com.google.android.gms.ads;

/** Receives ad events; every method is empty so subclasses may call super. */
public class AdListener {

    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The user left the app through the ad. */
    public void onAdLeftApplication() {
    }

    /** The ad opened over the screen. */
    public void onAdOpened() {
    }

    /** The ad was loaded. */
    public void onAdLoaded() {
    }

    /** The ad made an impression. */
    public void onAdImpression() {
    }

    /** The ad was clicked. */
    public void onAdClicked() {
    }

    /** The ad failed to load with the given error code. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
