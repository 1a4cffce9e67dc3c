package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.view.View;

import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.AppPreferences;

/**
 * Drawer night-mode toggle: closes the drawer, stores the switch state and recreates the activity
 * to apply it.
 */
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
        // 8388611 is Gravity.START, the drawer's side.
        activity.drawerLayout.closeDrawer(8388611);
        AppPreferences apppreferences;
        boolean flag;
        if(activity.themeSwitch.isChecked())
        {
            apppreferences = activity.settings;
            flag = true;
        } else
        {
            apppreferences = activity.settings;
            flag = false;
        }
        apppreferences.setNightMode(Boolean.valueOf(flag));
        // Recreation is needed because the theme is only read while the activity is created.
        activity.recreate();
    }
}
