/*
 * Handles a dialog button for the video player activity by cancelling that dialog; unlike a
 * dismiss, a cancel also triggers any cancel listener set on the dialog.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final saxvideoplayer_VideoPlayerActivity activity;

    CancelDialogListener(saxvideoplayer_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
