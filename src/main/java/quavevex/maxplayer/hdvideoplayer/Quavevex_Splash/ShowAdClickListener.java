/*
 * Sends a tap on LetsGoActivity's start button to showInterstitialAd, which loads the ad and then
 * opens SecondActivity.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.view.View;

class ShowAdClickListener implements View.OnClickListener {

    final LetsGoActivity activity;
    ShowAdClickListener(LetsGoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.showInterstitialAd();
    }
}
