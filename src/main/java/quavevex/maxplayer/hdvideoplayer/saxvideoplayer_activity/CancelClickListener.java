/*
 * Dialog button handler that cancels the dialog it was clicked in, for any button index, so
 * closing goes through the dialog's cancel path.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final saxvideoplayer_VideoPlayerActivity activity;

    CancelClickListener(saxvideoplayer_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
