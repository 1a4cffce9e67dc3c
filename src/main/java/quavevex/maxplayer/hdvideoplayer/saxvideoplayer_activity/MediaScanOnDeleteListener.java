/*
 * Handles the positive button of the delete confirmation dialog. For each selected video whose
 * file still exists, it asks the media scanner to rescan that path, with a
 * MediaScanCompletedListener as the callback. It then clears the activity's share and delete
 * flags, dismisses the dialog and ends the action mode.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;

import java.io.File;

class MediaScanOnDeleteListener implements DialogInterface.OnClickListener {
     final VideoActionModeCallback callback;

     MediaScanOnDeleteListener(VideoActionModeCallback actionModeCallback) {
         callback = actionModeCallback;
     }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The bound is re-read from selectedVideos on every pass, so the list must not be swapped
        // or resized while this loop runs.
        for(int j = 0; j < callback.activity.selectedVideos.size(); j++)
        {
            // String.valueOf turns a missing "path" value into the text "null" rather than
            // throwing.
            File file = new File(String.valueOf(callback.activity.selectedVideos.get(j).get("path")));
            if(file.exists())
            {
                try
                {
                    android.content.Context context = callback.activity.getApplicationContext();
                    String paths[] = {
                        file.toString()
                    };
                    MediaScannerConnection.OnScanCompletedListener onscancompletedlistener = new MediaScanCompletedListener(this);
                    // scanFile returns at once and reports later, so the completion listener can
                    // run after this method has already finished the action mode.
                    MediaScannerConnection.scanFile(context, paths, null, onscancompletedlistener);
                }
                catch(Exception exception) { exception.printStackTrace(); }
            }
        }

        // This must be reset before finish(), because onDestroyActionMode reads selectionShared to
        // choose its cleanup branch.
        callback.activity.selectionShared = false;
        callback.activity.deleteIdle = false;
        dialoginterface.dismiss();
        callback.activity.actionMode.finish();
    }

}
