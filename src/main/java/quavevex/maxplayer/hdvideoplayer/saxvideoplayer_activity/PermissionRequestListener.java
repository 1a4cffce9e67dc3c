/*
 * Dialog button handler that closes the dialog and then requests the player activity's permissions
 * list with request code 10; the outcome comes back to that activity under code 10.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.content.DialogInterface;

class PermissionRequestListener implements DialogInterface.OnClickListener {
    final saxvideoplayer_VideoPlayerActivity activity;

    PermissionRequestListener(saxvideoplayer_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        androidx.core.app.ActivityCompat.requestPermissions(activity, saxvideoplayer_VideoPlayerActivity.permissions, 10);
    }
}
