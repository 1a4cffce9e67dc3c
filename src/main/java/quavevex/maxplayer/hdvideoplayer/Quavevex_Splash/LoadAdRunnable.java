/*
 * Posted by SettingsResponseListener when flag is true; calls loadInterstitialAd on that
 * listener's SplashActivity.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

class LoadAdRunnable implements Runnable {
    final SettingsResponseListener listener;

    LoadAdRunnable(SettingsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.loadInterstitialAd();
    }
}
