/*
 * Receives the current position and duration that ProgressUpdater pushes on each tick.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_player;

interface ProgressListener {

	void onProgressChanged(int current, int duration);
}
