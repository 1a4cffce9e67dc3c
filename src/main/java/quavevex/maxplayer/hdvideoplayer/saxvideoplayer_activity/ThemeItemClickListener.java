/*
 * Click handler for one theme entry. It hides every tick mark and shows this entry's tick, turns
 * night mode off in both the switch and the settings, stores themeId, and recreates the activity
 * to apply the theme.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.view.View;
import android.widget.ImageView;

class ThemeItemClickListener
    implements View.OnClickListener
{

    final ImageView tickView;
    final Integer themeId;
    final saxvideoplayer_ThemeSelectActivity activity;

    ThemeItemClickListener(saxvideoplayer_ThemeSelectActivity saxvideoplayer_themeselectactivity, ImageView imageview, Integer integer)
    {
        activity = saxvideoplayer_themeselectactivity;
        tickView = imageview;
        themeId = integer;
    }

    @Override
    public void onClick(View view)
    {
        activity.hideAllTicks();
        // 0 is View.VISIBLE.
        tickView.setVisibility(0);
        activity.nightModeSwitch.setChecked(false);
        activity.settings.setNightMode(Boolean.valueOf(false));
        activity.settings.setTheme(themeId);
        activity.recreate();
    }
}
