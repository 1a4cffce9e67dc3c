/*
 * Posted work that hides the video player activity's overlay view with GONE, so the view also
 * stops taking layout space; overlayView must be set before this runs.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.annotation.SuppressLint;
import android.view.View;

class HideViewRunnable implements Runnable {
    final saxvideoplayer_VideoPlayerActivity activity;

    HideViewRunnable(saxvideoplayer_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void run() {
        activity.overlayView.setVisibility(View.GONE);
    }
}
