/*
 * Ad event listener for the native ad on the video grid screen. Clicks and closes are logged;
 * every other callback except load failure defers to the base class.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.util.Log;

class VideoNativeAdListener extends com.google.android.gms.ads.AdListener
{

    final saxvideoplayer_VideosGridViewActivity activity;

    VideoNativeAdListener(saxvideoplayer_VideosGridViewActivity saxvideoplayer_videosgridviewactivity)
    {
        activity = saxvideoplayer_videosgridviewactivity;
    }

    @Override
    public void onAdClicked()
    {
        super.onAdClicked();
        Log.e("QX's", "native ad click : ");
    }

    @Override
    public void onAdClosed()
    {
        super.onAdClosed();
        Log.e("QX's", "native ad closed : ");
    }

    @Override
    public void onAdFailedToLoad(int i)
    {
        // Unlike the theme screen's listener, a failed load here only logs; no view is hidden.
        Log.e("QX's", "Failed to load native ad: " + i);
    }

    @Override
    public void onAdLeftApplication()
    {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdOpened()
    {
        super.onAdOpened();
    }

    @Override
    public void onAdLoaded()
    {
        super.onAdLoaded();
    }

    @Override
    public void onAdImpression()
    {
        super.onAdImpression();
    }
}
