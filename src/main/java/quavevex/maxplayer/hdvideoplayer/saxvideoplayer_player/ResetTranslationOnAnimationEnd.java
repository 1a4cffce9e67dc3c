/*
 * Animator listener that, when an animation ends, sets the given view's vertical translation back
 * to zero so a slid view returns to its laid-out position.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ResetTranslationOnAnimationEnd extends AnimatorListenerAdapter {

	final VideoPlayer_VideoPlayer player;
	final View view;

	ResetTranslationOnAnimationEnd(final VideoPlayer_VideoPlayer player,
								   final View view) {
		this.player = player;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(final Animator animation) {
		view.setTranslationY(0f);
	}
}
