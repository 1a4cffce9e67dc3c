/*
 * Ad callbacks for an interstitial shown before the folder grid opens. When the ad loads it is
 * shown and the loading dialog is closed, and once the user closes the ad the grid activity
 * starts. If loading fails, the dialog closes and the grid starts at once, so the user reaches the
 * folder either way.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.content.Intent;
import android.util.Log;

import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.LoadingDialog;

class InterstitialGridListener extends com.google.android.gms.ads.AdListener {
    final saxvideoplayer_VideoListActivity activity;
    final com.google.android.gms.ads.InterstitialAd interstitial;
    final LoadingDialog loadingDialog;
    /**
     * The folder whose grid opens, as the "name" extra.
     */
    final String categoryName;

    InterstitialGridListener(saxvideoplayer_VideoListActivity activity, com.google.android.gms.ads.InterstitialAd interstitial, LoadingDialog loadingDialog, String categoryName) {
        this.activity = activity;
        this.interstitial = interstitial;
        this.loadingDialog = loadingDialog;
        this.categoryName = categoryName;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        loadingDialog.dismiss();
        // The error code is only logged, and the failure path makes no second load attempt.
        Log.e("admob Fail to load", ":-" + i);
        Intent startIntent = new Intent(activity, saxvideoplayer_VideosGridViewActivity.class);
        startIntent.putExtra("name", categoryName);
        activity.startActivity(startIntent);
    }

    @Override
    public void onAdLoaded() {
        // show runs before dismiss, so the loading dialog stays up until the ad is on screen.
        interstitial.show();
        loadingDialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void onAdClosed() {
        // The grid starts only here or on a failed load, so a loaded ad must be closed before the
        // user reaches the folder.
        Intent startIntent = new Intent(activity, saxvideoplayer_VideosGridViewActivity.class);
        startIntent.putExtra("name", categoryName);
        activity.startActivity(startIntent);
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdOpened() {
    }
}
