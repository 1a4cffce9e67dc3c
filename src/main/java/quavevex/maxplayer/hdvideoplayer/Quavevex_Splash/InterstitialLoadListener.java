/*
 * Drives the interstitial started from LetsGoActivity's start button. Once the ad loads it shows
 * the ad and dismisses the loading dialog, and it opens SecondActivity when the ad closes. If
 * loading fails, it dismisses the dialog and opens SecondActivity at once.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.LoadingDialog;

class InterstitialLoadListener extends AdListener {

    final LetsGoActivity activity;
    final InterstitialAd interstitialAd;
    final LoadingDialog loadingDialog;

    InterstitialLoadListener(LetsGoActivity activity, InterstitialAd interstitialAd, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onAdClosed() {

        // LetsGoActivity is not finished here, so leaving SecondActivity returns to it.
        Intent intent = new Intent(activity, SecondActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The dialog is dismissed on failure as well as on load, because showInterstitialAd made
        // it non-cancelable and the user cannot close it.
        loadingDialog.dismiss();

        Log.e("admob Fail to load", ":-" + errorCode);
        Intent intent = new Intent(activity, SecondActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLoaded() {

        // Shows the ad as soon as it has loaded; SecondActivity opens in onAdClosed() once the ad
        // is done.
        interstitialAd.show();
        loadingDialog.dismiss();

        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdClicked() {

    }
}
