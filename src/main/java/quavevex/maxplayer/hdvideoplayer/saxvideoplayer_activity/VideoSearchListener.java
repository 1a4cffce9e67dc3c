/*
 * Live search over the video grid. On each text change it filters allVideos by the query and sorts
 * the result with MapKeyComparator on "timestamp" using "dsc". It makes that result the current
 * videoList and installs a new GridAdapter on the recycler view. Submitting adds nothing.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.Collections;

import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.MapKeyComparator;

class VideoSearchListener
    implements SearchView.OnQueryTextListener
{

    final saxvideoplayer_VideosGridViewActivity activity;

    VideoSearchListener(saxvideoplayer_VideosGridViewActivity saxvideoplayer_videosgridviewactivity)
    {
        activity = saxvideoplayer_videosgridviewactivity;
    }

    @Override
    public synchronized boolean onQueryTextChange(String s)
    {
        // Filtering always starts from allVideos, not the current videoList, so deleting
        // characters widens the results again.
        ArrayList temp = activity.filterVideos(activity.allVideos, s);
        Collections.sort(temp, new MapKeyComparator
                ("timestamp", "dsc"));
        activity.videoList = temp;
        // A new adapter is built on every keystroke, and it replaces the activity.adapter that the
        // click listeners refresh.
        activity.adapter = activity.new GridAdapter(activity, activity.videoList);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s)
    {
        // Returning false lets the SearchView perform its default submit action.
        return false;
    }
}
