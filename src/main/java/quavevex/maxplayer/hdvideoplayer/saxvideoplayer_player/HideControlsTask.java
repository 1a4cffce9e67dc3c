/*
 * Runnable that hides the player's main and secondary control layouts, reports the change to the
 * player with false, and hides the system UI only when the player is not locked.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_player;

import android.annotation.SuppressLint;
import android.view.View;

class HideControlsTask implements Runnable {

	final VideoPlayer_VideoPlayer player;

	HideControlsTask(final VideoPlayer_VideoPlayer player) {
		this.player = player;
	}

	@SuppressLint("WrongConstant")
	@Override
	public void run() {
		player.controlsLayout.setVisibility(View.GONE);
		player.secondaryControlsLayout.setVisibility(View.GONE);
		player.controlsChanged(false);
		if (!player.isLocked())
		{player.hideSystemUi();}
	}
}
