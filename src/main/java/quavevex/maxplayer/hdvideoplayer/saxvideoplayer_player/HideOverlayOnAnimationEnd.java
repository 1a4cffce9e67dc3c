/*
 * When an attached animation ends, sets the player's overlay view to GONE so it stops drawing and
 * taking layout space; nothing happens if that view is null.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOverlayOnAnimationEnd extends AnimatorListenerAdapter {

	final VideoPlayer_VideoPlayer player;

	HideOverlayOnAnimationEnd(final VideoPlayer_VideoPlayer videoPlayer) {
		this.player = videoPlayer;
	}

	@Override
	public void onAnimationEnd(final Animator animation) {
		if (player.overlayView != null) {
			player.overlayView.setVisibility(View.GONE);
		}
	}
}
