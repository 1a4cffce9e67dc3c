package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

class ResetStateRunnable implements Runnable {
    final SplashAdListener listener;

    ResetStateRunnable(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.goToLetsGo();
        this.listener.activity.adReady = false;
        this.listener.activity.interstitialAd.c();
    }
}
