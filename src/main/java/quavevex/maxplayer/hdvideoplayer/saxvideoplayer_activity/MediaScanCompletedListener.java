/*
 * When a media scan completes, deletes the content row at the URI the scanner returned, using the
 * resolver of the application context reached through the listener's callback activity.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final MediaScanOnDeleteListener listener;

    MediaScanCompletedListener(MediaScanOnDeleteListener mediaScanOnDeleteListener) {
        listener = mediaScanOnDeleteListener;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
        listener.callback.activity.getApplicationContext().getContentResolver().delete(uri, null, null);
    }
}
