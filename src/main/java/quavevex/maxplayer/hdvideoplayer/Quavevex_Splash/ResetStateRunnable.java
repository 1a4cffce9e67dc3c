/*
 * Runs three steps on the splash in order: goToLetsGo, clearing adReady, then showing the splash's
 * interstitial ad.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

class ResetStateRunnable implements Runnable {
    final SplashAdListener listener;

    ResetStateRunnable(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.splash.goToLetsGo();
        this.listener.splash.adReady = false;
        this.listener.splash.interstitialAd.show();
    }
}
