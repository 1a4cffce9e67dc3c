/*
 * Runs after the two-second delay posted on ad failure, and moves to LetsGoActivity only if
 * adReady is still true.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

class SplashProceedRunnable implements Runnable {

	final SplashAdListener listener;

	SplashProceedRunnable(SplashAdListener listener) {
		this.listener = listener;
	}

	public void run() {
		if (listener.splash.adReady) {
			listener.splash.goToLetsGo();
		}
	}
}
