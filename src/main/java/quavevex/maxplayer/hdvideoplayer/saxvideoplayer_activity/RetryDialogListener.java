/*
 * Dialog button handler that dismisses the dialog before calling the player activity's retry, so
 * the dialog is already gone whatever retry does next.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final saxvideoplayer_VideoPlayerActivity activity;

    RetryDialogListener(saxvideoplayer_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.retry();
    }
}
