/*
 * Video lifecycle callback for a native ad video; it holds a NativeAdPopulator and only runs the
 * base behaviour when the video ends.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

class ListNativeAdMediaListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks
{

    final NativeAdPopulator populator;

    ListNativeAdMediaListener(NativeAdPopulator nativeadpopulator)
    {
        populator = nativeadpopulator;
    }

    @Override
    public void onVideoEnd()
    {
        super.onVideoEnd();
    }
}
