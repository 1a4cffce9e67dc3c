/*
 * Interstitial ad callbacks that stand in front of the theme selection screen. When the ad loads,
 * it is shown and the loading dialog closes, and the theme screen starts once the ad is closed.
 * When loading fails, the dialog closes and the theme screen starts at once. Clicks, opens and
 * impressions are ignored.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.content.Intent;
import android.util.Log;

import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.LoadingDialog;

 class ThemeInterstitialAdListener extends com.google.android.gms.ads.AdListener
{

    final saxvideoplayer_BaseActivity activity;
    final com.google.android.gms.ads.InterstitialAd interstitialAd;
    final LoadingDialog loadingDialog;

    ThemeInterstitialAdListener(saxvideoplayer_BaseActivity saxvideoplayer_baseactivity, com.google.android.gms.ads.InterstitialAd ad, LoadingDialog loadingdialog)
    {
        activity = saxvideoplayer_baseactivity;
        interstitialAd = ad;
        loadingDialog = loadingdialog;
    }

    @Override
    public void onAdClicked()
    {
    }

    @Override
    public void onAdClosed()
    {
        activity.startActivity(new Intent(activity.getApplicationContext(), saxvideoplayer_ThemeSelectActivity.class));
    }

    @Override
    public void onAdFailedToLoad(int i)
    {
        loadingDialog.dismiss();
        Log.e("admob Fail to load", ":-" + i);
        activity.startActivity(new Intent(activity.getApplicationContext(), saxvideoplayer_ThemeSelectActivity.class));
    }

    @Override
    public void onAdOpened()
    {
    }

    @Override
    public void onAdLoaded()
    {
        // The theme screen is not started here but only in onAdClosed, so it appears after the
        // user leaves the ad.
        interstitialAd.show();
        loadingDialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void onAdImpression()
    {
    }
}
