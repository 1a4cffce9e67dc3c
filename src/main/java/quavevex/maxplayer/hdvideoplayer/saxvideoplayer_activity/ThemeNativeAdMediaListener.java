/*
 * Video lifecycle callback for the theme screen's native ad; it keeps its loaded-listener and only
 * runs the base behaviour when the video ends.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

class ThemeNativeAdMediaListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks
{

    final ThemeNativeAdLoadedListener listener;

    ThemeNativeAdMediaListener(ThemeNativeAdLoadedListener loadedListener)
    {
        listener = loadedListener;
    }

    @Override
    public void onVideoEnd()
    {
        super.onVideoEnd();
    }
}
