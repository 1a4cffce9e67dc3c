/*
 * Video lifecycle callback for the grid screen's native ad; it keeps its loaded-listener and only
 * runs the base behaviour when the video ends.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

class VideoNativeAdMediaListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks
{

    final VideoNativeAdLoadedListener listener;

    VideoNativeAdMediaListener(VideoNativeAdLoadedListener loadedListener)
    {
        listener = loadedListener;
    }

    @Override
    public void onVideoEnd()
    {
        super.onVideoEnd();
    }
}
