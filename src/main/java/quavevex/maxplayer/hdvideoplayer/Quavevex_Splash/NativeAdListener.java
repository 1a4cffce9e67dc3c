/*
 * Logs the native ad's closed, clicked and load-failure events under one log tag; every other
 * callback only passes through to AdListener's default.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class NativeAdListener extends AdListener {
    final SecondActivity activity;

    NativeAdListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.e("DK's", "native ad closed : ");
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.e("DK's", "native ad click : ");
    }

    /**
     * Unlike the other overrides, this one does not call super; the int error code is logged and
     * nothing is retried.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        Log.e("DK's", "Failed to load native ad: " + i);
    }
}
