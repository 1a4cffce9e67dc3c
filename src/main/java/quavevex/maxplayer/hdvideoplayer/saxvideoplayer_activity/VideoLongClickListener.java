/*
 * Long-click handler that enters selection mode. The first long click vibrates for 100 ms, sets
 * selectionMode and starts the action mode. Every long click then refreshes the grid, tells the
 * activity whether the item is on external or internal storage, and toggles that item's selection.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.os.Build;
import android.os.Vibrator;
import android.view.View;

 class VideoLongClickListener
    implements View.OnLongClickListener
{

    final int position;
    final saxvideoplayer_VideosGridViewActivity.GridAdapter adapter;

    VideoLongClickListener(saxvideoplayer_VideosGridViewActivity.GridAdapter gridadapter, int i)
    {
        adapter = gridadapter;
        position = i;
    }

    @Override
    public boolean onLongClick(View view)
    {
        if(!adapter.activity.selectionMode)
        {
            Vibrator vibrator = (Vibrator)adapter.activity.getSystemService("vibrator");
            if(vibrator != null)
                vibrator.vibrate(100L);
            adapter.activity.selectionMode = true;
            // The null check keeps a single action mode; onDestroyActionMode sets it back to null.
            if(adapter.activity.actionMode == null)
                adapter.activity.actionMode = adapter.activity.startActionMode(adapter.activity.actionModeCallback);
        }
        adapter.activity.adapter.notifyDataSetChanged();
        // items outside the emulated internal storage are handled separately
        if (Build.VERSION.SDK_INT >= 19 && !adapter.activity.gridList.get(position).get("path").contains("/storage/emulated/")) {
            adapter.activity.onExternalStorageItemSelected();
        } else {
            adapter.activity.onInternalStorageItemSelected();
        }
        // Toggling comes last, after the storage callback, so a long click on an already selected
        // item deselects it.
        adapter.activity.toggleSelection(position);
        return true;
    }
}
