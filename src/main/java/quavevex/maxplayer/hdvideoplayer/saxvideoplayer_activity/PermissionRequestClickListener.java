/*
 * Dialog button handler that cancels the dialog and asks the system for read access to external
 * storage on behalf of the video list activity.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

 class PermissionRequestClickListener
    implements DialogInterface.OnClickListener
{

    final saxvideoplayer_VideoListActivity activity;

    PermissionRequestClickListener(saxvideoplayer_VideoListActivity saxvideoplayer_videolistactivity)
    {
        activity = saxvideoplayer_videolistactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
        // The answer arrives in the activity's onRequestPermissionsResult carrying request code 1,
        // so that handler must match the same code.
        ActivityCompat.requestPermissions(activity, new String[] {
            "android.permission.READ_EXTERNAL_STORAGE"
        }, 1);
    }
}
