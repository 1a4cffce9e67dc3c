/*
 * Callback contract for the video player's events: readiness, loading, playing, start, pause,
 * stop, completion, seek, release, errors, mute, volume, repeat, fullscreen, control visibility
 * and view transform changes. Most methods receive the player instance, so one listener can serve
 * several players.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_player;

public interface VideoPlayerListener {

    //These will get fired as soon as the correlating events occur
    
    void onPlayerReady(VideoPlayer_VideoPlayer player);

    void onMuteChanged(VideoPlayer_VideoPlayer videoPlayer, boolean isMuted);
    
    
    /**
     * Unlike the other callbacks, it gets no player reference, only the new volume.
     */
    void onVolumeChanged(int volume);

    void onLoadingChanged(VideoPlayer_VideoPlayer player, boolean loading);

    void onPlayingChanged(VideoPlayer_VideoPlayer player, boolean playing);

    void onControlsVisibilityChanged(VideoPlayer_VideoPlayer player, boolean visible);

    void onPlayerError(VideoPlayer_VideoPlayer player, Exception e);

    void onRepeatChanged(VideoPlayer_VideoPlayer videoPlayer, boolean isRepeat);

    void onFullscreenChanged(VideoPlayer_VideoPlayer player, boolean inFullscreen);

    void onPlayerStarted(VideoPlayer_VideoPlayer player);

    void onPlayerPaused(VideoPlayer_VideoPlayer player);

    void onPlayerStopped(VideoPlayer_VideoPlayer player);


    void onPlayerCompleted(VideoPlayer_VideoPlayer player);

    void onPlayerSeeked(VideoPlayer_VideoPlayer player);

    void onPlayerReleased(VideoPlayer_VideoPlayer player);
    
    
	/**
	 * Receives the current scale and translation on each axis plus the rotation.
	 */
	void onPlayerTransformChanged(VideoPlayer_VideoPlayer videoPlayer, float scaleX, float scaleY, float translateX, float translateY, float rotation);

}
