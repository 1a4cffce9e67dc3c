/*
 * Span size lookup for the video list grid that lets placeholder entries take more columns than
 * ordinary items.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import androidx.recyclerview.widget.GridLayoutManager;

class VideoListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{

    final saxvideoplayer_VideoListActivity activity;

    VideoListSpanSizeLookup(saxvideoplayer_VideoListActivity saxvideoplayer_videolistactivity)
    {
        activity = saxvideoplayer_videolistactivity;
    }

    // null entries span the full row
    @Override
    public int getSpanSize(int j)
    {
        // For example, gridItems [null, a, b] gives span sizes 2, 1 and 1.
        if(activity.gridItems.get(j) == null)
            return 2;
        else
            return 1;
    }
}
