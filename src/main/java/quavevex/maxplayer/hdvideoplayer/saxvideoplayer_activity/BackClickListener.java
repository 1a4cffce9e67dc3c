/*
 * Forwards a view click to the player activity's onBackPressed, so a tap takes the same exit path
 * as the back key.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final saxvideoplayer_VideoPlayerActivity activity;

    BackClickListener(saxvideoplayer_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
