package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

/**
 * Posted work that has the activity's player prepare its video again.
 */
class ReloadRunnable implements Runnable {
    final saxvideoplayer_VideoPlayerActivity activity;

    ReloadRunnable(saxvideoplayer_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    public void run() {
        activity.player.reload();
    }
}
