package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.view.View;

 /**
  * A tap toggles selection while in selection mode; otherwise it opens the video.
  */
 class VideoClickListener
    implements View.OnClickListener
{

    final int position;
    final quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity.GridAdapter adapter;

    VideoClickListener(quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity.GridAdapter gridadapter, int i)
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
            // Redraws the grid so the toggled item's checked state shows.
            adapter.activity.adapter.c();
        } else
        {
            adapter.activity.openVideo(position);
        }
    }
}
