package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.annotation.SuppressLint;

/**
 * Hides the overlay view when run, which allows a delayed hide.
 */
class HideViewRunnable implements Runnable {
    final saxvideoplayer_VideoPlayerActivity activity;

    HideViewRunnable(saxvideoplayer_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void run() {
        // 8 is the value of View.GONE, so the view is removed from layout and not just made
        // invisible.
        activity.overlayView.setVisibility(8);
    }
}
