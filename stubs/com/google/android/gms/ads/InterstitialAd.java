// Stand-in for the ads SDK, which no registry serves: a full-screen ad that loads
// whenever it has an ad unit id and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad; its callbacks are posted to the main looper. */
public class InterstitialAd {

    /** Error code for a request that can't be served (no ad unit id). */
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    /** Creates an interstitial for the given context. */
    public InterstitialAd(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id to load from. */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads the ad: posts a load, or a failure when the ad unit id is missing. */
    public void loadAd(AdRequest request) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            post(() -> {
                AdListener l = listener;
                if (l != null) {
                    l.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                }
            });
            return;
        }
        post(() -> {
            loaded = true;
            AdListener l = listener;
            if (l != null) {
                l.onAdLoaded();
            }
        });
    }

    /** Sets the listener that gets this ad's events. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Returns whether the ad is loaded and ready to show. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ad when loaded: nothing is displayed, and the ad closes at once. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Unlike the SDK, nothing is displayed: the close is posted at once.
        post(() -> {
            AdListener l = listener;
            if (l != null) {
                l.onAdClosed();
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
