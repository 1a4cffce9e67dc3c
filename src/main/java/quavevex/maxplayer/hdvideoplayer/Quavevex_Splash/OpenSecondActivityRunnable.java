/*
 * Moves from the splash to SecondActivity, then finishes the splash so pressing back from
 * SecondActivity does not return to it.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.content.Intent;

class OpenSecondActivityRunnable implements Runnable {
    final SettingsResponseListener listener;

    OpenSecondActivityRunnable(SettingsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.startActivity(new Intent(this.listener.activity, SecondActivity.class));
        this.listener.activity.finish();
    }
}
