/*
 * Periodic task that reads the media player's position and duration and pushes them into the
 * position and duration texts, the seek bar, the progress bar and any progress listener. Each run
 * reposts itself on the player's handler after 100 ms, and the loop ends once the handler, seek
 * bar or media player is null or the player is not prepared.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_player;

import timeformat.TimeFormatter;

class ProgressUpdater implements Runnable {

	final VideoPlayer_VideoPlayer player;

	ProgressUpdater(final VideoPlayer_VideoPlayer player) {
		this.player = player;
	}

	@Override public void run() {
		if (player.handler == null || !player.prepared || player.seekBar == null || player.mediaPlayer == null) {
			return;
		}

		long current = player.mediaPlayer.getCurrentPosition();
		final long duration = player.mediaPlayer.getDuration();

		// Clamps an overshooting position so the remaining time, duration minus current, is not
		// negative.
		if (current > duration) {
			current = duration;
		}

		player.positionText.setText(TimeFormatter.format(current, false));
		// Shows either the total or the remaining time; with the remaining form, 90000 and 30000
		// give 60000, formatted with the true flag.
		player.durationText.setText(player.showTotalDuration
				? TimeFormatter.format(duration, false)
				: TimeFormatter.format(duration - current, true));

		final int currentMs = (int) current;
		final int durationMs = (int) duration;
		player.seekBar.setProgress(currentMs);
		player.seekBar.setMax(durationMs);

		player.progressBar.setProgress(currentMs);
		player.progressBar.setMax(durationMs);

		if (player.progressListener != null) {
			player.progressListener.onProgressChanged(currentMs, durationMs);
		}

		if (player.handler != null) {
			player.handler.postDelayed(this, 1000 / 10);
		}
	}
}
