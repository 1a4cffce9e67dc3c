/*
 * Checked-change handler that saves the switch's new state as the night-mode setting and recreates
 * the activity so the screen is rebuilt with that mode.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.widget.CompoundButton;

 class ThemeSwitchCheckListener
    implements CompoundButton.OnCheckedChangeListener
{

    final saxvideoplayer_ThemeSelectActivity activity;

    ThemeSwitchCheckListener(saxvideoplayer_ThemeSelectActivity saxvideoplayer_themeselectactivity)
    {
        activity = saxvideoplayer_themeselectactivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        activity.settings.setNightMode(flag);
        activity.recreate();
    }
}
