/*
 * Interstitial ad callbacks placed before playback of one video. A loaded ad is shown and the
 * loading dialog closes, and the player screen starts when the ad closes. A failed load closes the
 * dialog and starts the player at once. Both paths pass the same extras.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.content.Intent;
import android.util.Log;

import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.LoadingDialog;

 class VideoInterstitialAdListener extends com.google.android.gms.ads.AdListener
{

    final saxvideoplayer_VideosGridViewActivity activity;
    final com.google.android.gms.ads.InterstitialAd interstitialAd;
    final LoadingDialog loadingDialog;
    final int position;

    VideoInterstitialAdListener(saxvideoplayer_VideosGridViewActivity saxvideoplayer_videosgridviewactivity, com.google.android.gms.ads.InterstitialAd ad, LoadingDialog loadingdialog, int i)
    {
        activity = saxvideoplayer_videosgridviewactivity;
        interstitialAd = ad;
        loadingDialog = loadingdialog;
        position = i;
    }

    @Override
    public void onAdClicked()
    {
    }

    @Override
    public void onAdClosed()
    {
        Intent intent = new Intent(activity, saxvideoplayer_VideoPlayerActivity.class);
        // position is read against videoList only at launch time, so if a search replaced
        // videoList in the meantime, it indexes the new list.
        intent.putExtra("path", activity.videoList.get(position).get("path"));
        intent.putExtra("position", position);
        // The whole list goes in as a Serializable extra, so every element in it must be
        // serializable.
        intent.putExtra("pathList", activity.videoList);
        activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(int i)
    {
        loadingDialog.dismiss();
        Log.e("admob Fail to load", ":-" + i);
        // The same launch as onAdClosed, so a failed ad still leads to playback.
        Intent intent = new Intent(activity, saxvideoplayer_VideoPlayerActivity.class);
        intent.putExtra("path", activity.videoList.get(position).get("path"));
        intent.putExtra("position", position);
        intent.putExtra("pathList", activity.videoList);
        activity.startActivity(intent);
    }

    @Override
    public void onAdOpened()
    {
    }

    @Override
    public void onAdLoaded()
    {
        interstitialAd.show();
        loadingDialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void onAdImpression()
    {
    }
}
