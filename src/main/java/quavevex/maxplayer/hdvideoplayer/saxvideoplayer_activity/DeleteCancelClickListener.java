/*
 * Cancels the dialog, then sets deleteIdle to true on the callback's activity before finishing its
 * action mode; with deleteIdle true, onActionModeFinished in the grid activity drops the selection
 * instead of deleting.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.content.DialogInterface;

class DeleteCancelClickListener implements DialogInterface.OnClickListener {
    final VideoActionModeCallback callback;

    DeleteCancelClickListener(VideoActionModeCallback videoActionModeCallback) {
        callback = videoActionModeCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        callback.activity.deleteIdle = true;
        callback.activity.actionMode.finish();
    }
}
