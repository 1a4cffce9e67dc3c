/*
 * Ad event listener for the native ad on the theme selection screen. Its one effect is hiding the
 * activity's rootLayout when loading fails; the other callbacks defer to the base class, and
 * clicks and closes also write a log line.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.util.Log;

class ThemeNativeAdListener extends com.google.android.gms.ads.AdListener
{

    final saxvideoplayer_ThemeSelectActivity activity;

    ThemeNativeAdListener(saxvideoplayer_ThemeSelectActivity saxvideoplayer_themeselectactivity)
    {
        activity = saxvideoplayer_themeselectactivity;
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
        // 8 is View.GONE, so rootLayout also gives up its layout space instead of just turning
        // invisible.
        activity.rootLayout.setVisibility(8);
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
