/*
 * Passes each click to SecondActivity.showInterstitialAd; this listener opens no screen itself.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.view.View;

class VideoListClickListener implements View.OnClickListener {
    final SecondActivity activity;

    VideoListClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showInterstitialAd();
    }
}
