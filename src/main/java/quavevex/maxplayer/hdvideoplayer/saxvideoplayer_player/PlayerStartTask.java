/*
 * Runnable that only calls the player's start method, so a start can be deferred.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_player;

class PlayerStartTask implements Runnable {

	final VideoPlayer_VideoPlayer player;

	PlayerStartTask(final VideoPlayer_VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		player.start();
	}
}
