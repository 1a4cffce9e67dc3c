/*
 * Closes the host activity and every activity beneath it in the task with the same affinity
 * through finishAffinity, exiting from the update prompt.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.annotation.SuppressLint;
import android.view.View;

class UpdateExitClickListener implements View.OnClickListener {
	final UpdateDialog dialog;

	UpdateExitClickListener(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {
		dialog.getActivity().finishAffinity();
	}
}
