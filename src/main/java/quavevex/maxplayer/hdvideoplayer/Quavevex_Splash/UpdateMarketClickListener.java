package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.view.View;

class UpdateMarketClickListener implements View.OnClickListener {

	/**
	 * Also holds the activity reached through the dialog when the store page is opened.
	 */
	final UpdateDialog dialog;

	UpdateMarketClickListener(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Opens the store page for the configured package name, not necessarily this app's own
		// package.
		dialog.openStoreUrl("market://details?id=" + AdIds.packageName);
	}
}
