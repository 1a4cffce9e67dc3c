/*
 * Runs the contextual action mode shown while videos are selected in the grid activity. It
 * inflates the selection menu and asks for confirmation before deleting, handing YES to
 * MediaScanOnDeleteListener and NO to DeleteCancelClickListener. It shares the selected files
 * through a chooser. The selectionShared flag that the share path sets tells onDestroyActionMode
 * which cleanup to run.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.FileProvider;

import quavevex.maxplayer.hdvideoplayer.R;

import java.io.File;
import java.util.ArrayList;

class VideoActionModeCallback
    implements ActionMode.Callback
{

    final saxvideoplayer_VideosGridViewActivity activity;

    VideoActionModeCallback(saxvideoplayer_VideosGridViewActivity saxvideoplayer_videosgridviewactivity)
    {
        activity = saxvideoplayer_videosgridviewactivity;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionmode, MenuItem menuitem)
    {
        // Unknown item ids return false, so the framework treats the click as unhandled.
        switch(menuitem.getItemId())
        {
        default:
            return false;

        // delete the selected items after confirmation
        case R.id.action_delete:
            Dialog dialog;
            String s;
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            // For example, one selected video gives the singular prompt, and three give "Do you
            // want to delete these 3 items?".
            if(activity.selectedVideos.size() == 1)
                s = "Do you want to delete this item?";
            else
                s = "Do you want to delete these " + activity.selectedVideos.size() + " items?";
            builder.setMessage(s);
            builder.setCancelable(true);
            builder.setNegativeButton("NO", new DeleteCancelClickListener(this));
            builder.setPositiveButton("YES", new MediaScanOnDeleteListener(this));
            dialog = builder.create();
            // getWindow can return null, so it is checked before the dim behind the dialog is set
            // to 0.8.
            if(dialog.getWindow() != null)
                dialog.getWindow().setDimAmount(0.8F);
            dialog.show();
            return true;

        // share the selected items
        case R.id.action_share:
            ArrayList arraylist = new ArrayList();
            int i;
            // Below API 21, plain file URIs are used. From API 21 up, URIs come from the
            // FileProvider whose authority is the package name plus ".provider", which must match
            // the provider declared in the manifest, or getUriForFile throws.
            if(Build.VERSION.SDK_INT < 21)
            {
                for(i = 0; i < activity.selectedVideos.size(); i++)
                    arraylist.add(Uri.fromFile(new File(String.valueOf(activity.selectedVideos.get(i).get("path")))));

            } else
            {
                for(int j = 0; j < activity.selectedVideos.size(); j++)
                    arraylist.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(String.valueOf(activity.selectedVideos.get(j).get("path")))));

            }
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType("video/*");
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arraylist);
            activity.startActivity(Intent.createChooser(intent, "Share via"));
            // This is set before finish(), so the onDestroyActionMode call that finish triggers
            // takes the shared branch.
            activity.selectionShared = true;
            activity.actionMode.finish();
            return true;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionmode, Menu menu)
    {
        actionmode.getMenuInflater().inflate(R.menu.menu_selection, menu);
        activity.actionModeMenu = menu;
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionmode)
    {
        // Clearing this lets the next long click start a fresh action mode, because
        // VideoLongClickListener only starts one when actionMode is null.
        activity.actionMode = null;
        if(activity.selectionShared)
        {
            // After a share, selection is reset here with a new empty list; in every other case,
            // cleanup goes to the activity's onActionModeFinished.
            activity.selectionMode = false;
            activity.selectedVideos = new ArrayList();
            activity.adapter.notifyDataSetChanged();
        } else
        {
            activity.onActionModeFinished();
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionmode, Menu menu)
    {
        // Returning false tells the framework the menu was not changed.
        return false;
    }
}
