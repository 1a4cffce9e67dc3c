/*
 * Ends zoom mode when its button is tapped: the zoom-done layout is hidden, zooming on the zoom
 * view is turned off, and a short toast confirms it.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.view.View;
import android.widget.Toast;

class ZoomFinishedClickListener implements View.OnClickListener {
    final saxvideoplayer_VideoPlayerActivity activity;

    ZoomFinishedClickListener(saxvideoplayer_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        activity.zoomDoneLayout.setVisibility(View.GONE);
        activity.zoomView.setZoomEnabled(false);
        Toast.makeText(activity, "Zooming finished", Toast.LENGTH_SHORT).show();
    }
}
