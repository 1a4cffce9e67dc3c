/*
 * A runnable that reposts itself on the activity's handler, advancing a progress dialog by one
 * step every 500 ms until it reaches its maximum, then dismisses it and calls onProgressComplete.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.app.ProgressDialog;

 class ProgressTickRunnable
    implements Runnable
{

    final saxvideoplayer_VideosGridViewActivity activity;
    final ProgressDialog dialog;

    ProgressTickRunnable(saxvideoplayer_VideosGridViewActivity saxvideoplayer_videosgridviewactivity, ProgressDialog progressdialog)
    {
        activity = saxvideoplayer_videosgridviewactivity;
        dialog = progressdialog;
    }

    @Override
    public void run()
    {
        // For example, with max 4 and progress 0, ticks at 0, 500, 1000 and 1500 ms reach 4, and
        // the tick at 2000 ms completes.
        if(dialog.getProgress() != dialog.getMax())
        {
            dialog.incrementProgressBy(1);
            activity.handler.postDelayed(this, 500L);
        } else
        {
            // This drops any other pending copy of this runnable, so no tick fires after the
            // dialog is dismissed.
            activity.handler.removeCallbacks(this);
            dialog.dismiss();
            activity.onProgressComplete();
            return;
        }
    }
}
