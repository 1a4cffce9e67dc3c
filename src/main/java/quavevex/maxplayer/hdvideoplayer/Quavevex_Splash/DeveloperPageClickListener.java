/*
 * Opens the developer's page in the store through SecondActivity.openStoreLink whenever the view
 * it is attached to is clicked.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.view.View;

class DeveloperPageClickListener implements View.OnClickListener {
    final SecondActivity activity;

    DeveloperPageClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openStoreLink("https://play.google.com/store/apps/developer?id=Example+Studio");
    }
}
