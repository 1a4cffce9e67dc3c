/*
 * Closes the start-side drawer, saves the theme switch's checked state as the night-mode setting,
 * and recreates the activity so the rebuilt screen uses the new setting.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.view.Gravity;
import android.view.View;

class NightModeClickListener
    implements View.OnClickListener
{

    final saxvideoplayer_BaseActivity activity;

    NightModeClickListener(saxvideoplayer_BaseActivity saxvideoplayer_baseactivity)
    {
        activity = saxvideoplayer_baseactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.drawerLayout.closeDrawer(Gravity.START);
        activity.settings.setNightMode(activity.themeSwitch.isChecked());
        activity.recreate();
    }
}
