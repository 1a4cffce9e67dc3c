/*
 * Joins an interstitial with the loading dialog passed in beside it: the dialog is dismissed
 * whichever way the load ends, and the user reaches the video list either after closing the ad or
 * at once on failure.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity.saxvideoplayer_VideoListActivity;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.LoadingDialog;

/**
 * Drives the menu's interstitial: shows it once loaded, and opens the video list both after this
 * callback and on load failure.
 */
class InterstitialAdListener extends AdListener {
    final InterstitialAd interstitialAd;
    final LoadingDialog loadingDialog;
    final SecondActivity activity;

    InterstitialAdListener(SecondActivity activity, InterstitialAd interstitialAd, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.loadingDialog = loadingDialog;
    }

    /**
     * Reached only after a shown ad is closed; SecondActivity is not finished, so back returns to
     * it.
     */
    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity, saxvideoplayer_VideoListActivity.class));
    }

    // Shows the ad as soon as it has loaded
    @Override
    public void onAdLoaded() {
        this.interstitialAd.show();
        this.loadingDialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void onAdClicked() {
    }

    /**
     * Opened, clicked and impression events need no action here.
     */
    @Override
    public void onAdOpened() {
    }

    /**
     * The int is the load error code, which is only logged; no retry is made.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        this.loadingDialog.dismiss();
        Log.e("admob Fail to load", ":-" + i);
        this.activity.startActivity(new Intent(this.activity, saxvideoplayer_VideoListActivity.class));
    }

    @Override
    public void onAdImpression() {
    }
}
