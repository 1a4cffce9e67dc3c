package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.view.View;

/**
 * A click only asks SecondActivity to show its interstitial ad.
 */
class ShowMoreClickListener implements View.OnClickListener {
    final SecondActivity activity;

    ShowMoreClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showInterstitialAd();
    }
}
