package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

/**
 * Posted work that calls E on the activity's player.
 */
class ReloadRunnable implements Runnable {
    final saxvideoplayer_VideoPlayerActivity activity;

    ReloadRunnable(saxvideoplayer_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    public void run() {
        activity.player.E();
    }
}
