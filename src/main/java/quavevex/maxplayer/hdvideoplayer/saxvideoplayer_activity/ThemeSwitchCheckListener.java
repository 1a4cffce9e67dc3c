package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.widget.CompoundButton;

import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.AppPreferences;

 /**
  * Stores the switch state as the night-mode preference and recreates the screen to apply it.
  */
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
        AppPreferences apppreferences;
        // Both branches pick the same preferences object; only flag differs in what is stored.
        if(flag)
            apppreferences = activity.settings;
        else
            apppreferences = activity.settings;
        apppreferences.setNightMode(Boolean.valueOf(flag));
        activity.recreate();
    }
}
