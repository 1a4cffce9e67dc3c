/*
 * Holds the SecondActivity it was built with and passes every click on to it, whichever view was
 * clicked.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.view.View;

/**
 * A click calls SecondActivity.shareImage.
 */
class ShareImageClickListener implements View.OnClickListener {
    final SecondActivity activity;

    ShareImageClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.shareImage();
    }
}
