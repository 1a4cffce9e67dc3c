/*
 * Receives video lifecycle events for a native ad; only the end event is overridden, and it just
 * defers to the default.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import com.google.android.gms.ads.VideoController;

class NativeVideoStateCallback extends VideoController.VideoLifecycleCallbacks {
    final NativeAdViewPopulator populator;

    NativeVideoStateCallback(NativeAdViewPopulator nativeAdViewPopulator) {
        this.populator = nativeAdViewPopulator;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
