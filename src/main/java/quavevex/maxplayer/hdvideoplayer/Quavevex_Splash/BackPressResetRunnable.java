/*
 * Clears the activity's backPressed flag, so a back press after the delay starts a fresh two-press
 * exit.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

class BackPressResetRunnable implements Runnable {

	final LetsGoActivity activity;

	BackPressResetRunnable(LetsGoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.backPressed = false;
	}
}
