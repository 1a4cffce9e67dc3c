package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Drives the splash screen from interstitial ad events and moves on to LetsGoActivity.
 */
class SplashAdListener extends AdListener {
	SplashAdListener(SplashActivity activity) {
		splash = activity;
	}

	final SplashActivity splash;

	@Override
	public void onAdClosed() {
		splash.finish();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Waits two seconds after a failed load, then leaves the splash if it is still marked
		// ready.
		new Handler().postDelayed(new SplashProceedRunnable(this), 2000);
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
	}

	@Override
	public void onAdLoaded() {
		// Acts only when the ad is loaded and the splash is still ready; the two-second delay
		// keeps the splash visible briefly first.
		if (splash.interstitialAd.isLoaded()) {
			if (splash.adReady) {
				new Handler().postDelayed(new ResetStateRunnable(this), 2000);
			}
		}
	}

	@Override
	public void onAdImpression() {
		super.onAdImpression();
	}
}
