/*
 * On click, opens the store details page for this app, found by its own package name, through
 * openStoreLink.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.view.View;

class RateAppClickListener implements View.OnClickListener {
    final SecondActivity activity;

    RateAppClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openStoreLink("market://details?id=" + this.activity.getPackageName());
    }
}
