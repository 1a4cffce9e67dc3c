/*
 * Native ad listener for the list screen that logs load failures, clicks and closes under the
 * "DK's" tag. The other callbacks only defer to the base AdListener, and no callback touches the
 * stored activity.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.util.Log;

class NativeAdListener extends com.google.android.gms.ads.AdListener {
    final saxvideoplayer_VideoListActivity activity;

    NativeAdListener(saxvideoplayer_VideoListActivity videoListActivity) {
        activity = videoListActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Nothing here changes the layout on failure; whatever the ad slot held stays as it was.
        Log.e("DK's", "Failed to load native ad: " + errorCode);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.e("DK's", "native ad click : ");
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
    public void onAdClosed() {
        super.onAdClosed();
        Log.e("DK's", "native ad closed : ");
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
