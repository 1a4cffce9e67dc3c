package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.view.View;

/**
 * Despite the name, a click calls SecondActivity.shareImage and loads no ad.
 */
class LoadAdClickListener implements View.OnClickListener {
    final SecondActivity activity;

    LoadAdClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.shareImage();
    }
}
