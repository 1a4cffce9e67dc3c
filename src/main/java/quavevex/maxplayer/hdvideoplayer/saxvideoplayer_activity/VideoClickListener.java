/*
 * Short-click handler for one grid cell bound to a fixed position. In selection mode it toggles
 * that item's selection and refreshes the grid; otherwise it asks the activity to open the video
 * at that position.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.view.View;

 class VideoClickListener
    implements View.OnClickListener
{

    final int position;
    final saxvideoplayer_VideosGridViewActivity.GridAdapter adapter;

    VideoClickListener(saxvideoplayer_VideosGridViewActivity.GridAdapter gridadapter, int i)
    {
        adapter = gridadapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        if(adapter.activity.selectionMode)
        {
            adapter.activity.toggleSelection(position);
            adapter.activity.adapter.notifyDataSetChanged();
        } else
        {
            adapter.activity.openVideo(position);
        }
    }
}
