/*
 * Wraps one MediaPlayer that draws onto the inflated surface and is reused across sources.
 * setSource resets it, loads captions from a sibling .srt file and prepares it asynchronously;
 * onPrepared then fades out the cover and the loading overlay, posts the start and begins a
 * progress loop. The prepared flag gates seeking, pausing and starting, and it is cleared on each
 * new source, on error and on release. Taps on the surface show the control rows for three seconds
 * unless the lock is on. Every state change is reported to the listener from setListener, which
 * has to be set before setSource or any player callback.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import quavevex.maxplayer.hdvideoplayer.R;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_player.subtitle.VideoPlayer_CaptionsView;

import java.io.File;

/**
 * Plays one video file with MediaPlayer on a surface, with its controls and captions, and reports
 * what happens to its VideoPlayerListener.
 */
public class VideoPlayer_VideoPlayer extends FrameLayout implements PlayerHook, ProgressListener,
		SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener,
		SeekBar.OnSeekBarChangeListener, View.OnClickListener {

	/**
	 * Made once and reused through reset in setSource; once release has run, a MediaPlayer cannot
	 * be used again.
	 */
	public final MediaPlayer mediaPlayer = new MediaPlayer();
	public boolean prepared;
	/**
	 * Runs the start, progress and hide-controls tasks on the thread that built the view; release
	 * clears all of them.
	 */
	Handler handler = new Handler();
	public final SeekBar seekBar;
	final ProgressBar progressBar;
	public final TextView positionText, durationText, playButton, lockButton;
	public boolean showTotalDuration = true;
	/**
	 * Defaults to this view, whose onProgressChanged keeps the play control's text current.
	 */
	ProgressListener progressListener = this;
	View coverView, overlayView;
	public final View controlsLayout, secondaryControlsLayout;
	public final VideoPlayer_CaptionsView captionsView;
	VideoPlayerListener listener;
	final Runnable progressUpdater = new ProgressUpdater(this);
	final Runnable hideControlsTask = new HideControlsTask(this);
	/**
	 * While set, taps on the surface no longer bring up the controls; the lock control itself
	 * still toggles it.
	 */
	private boolean locked;
	public String path;

	public VideoPlayer_VideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.video_player_view, this);
		((SurfaceView) findViewById(R.id.video_surface)).getHolder().addCallback(this);
		coverView = findViewById(R.id.video_cover);
		overlayView = findViewById(R.id.video_loading);
		captionsView = findViewById(R.id.video_captions);
		controlsLayout = findViewById(R.id.video_controls);
		secondaryControlsLayout = findViewById(R.id.video_top_controls);
		seekBar = findViewById(R.id.video_seekbar);
		progressBar = findViewById(R.id.video_progress);
		positionText = findViewById(R.id.video_position);
		durationText = findViewById(R.id.video_duration);
		playButton = findViewById(R.id.video_play);
		lockButton = findViewById(R.id.video_lock);
		// Captions are tied to this player once; later sources only swap the caption file.
		captionsView.setPlayer(mediaPlayer);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		mediaPlayer.setOnSeekCompleteListener(this);
		seekBar.setOnSeekBarChangeListener(this);
		findViewById(R.id.video_surface).setOnClickListener(this);
		durationText.setOnClickListener(this);
		playButton.setOnClickListener(this);
		lockButton.setOnClickListener(this);
	}

	/**
	 * The zoom layout around the video surface measures it with no limits; the surface then takes
	 * the player's own size.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		ViewGroup.LayoutParams surface = findViewById(R.id.video_surface).getLayoutParams();
		// A spec of 1080 by 1920 sets the surface to 1080 by 1920 before the children are
		// measured.
		surface.width = MeasureSpec.getSize(widthMeasureSpec);
		surface.height = MeasureSpec.getSize(heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setListener(VideoPlayerListener listener) {
		this.listener = listener;
	}

	/**
	 * Prepares the video at path; its captions come from the .srt file of the same name beside
	 * it, when there is one.
	 */
	public void setSource(String path) {
		this.path = path;
		// Cleared before preparing, so seeking, pausing and the play control ignore the old video
		// until onPrepared runs.
		prepared = false;
		coverView.setAlpha(1f);
		coverView.setVisibility(VISIBLE);
		overlayView.setAlpha(1f);
		overlayView.setVisibility(VISIBLE);
		// Strips the last extension, e.g. "/v/clip.mp4" looks for "/v/clip.srt"; since the pattern
		// cannot cross a slash, "/v.d/clip" just gets ".srt" added.
		captionsView.loadCaptions(new File(path.replaceAll("\\.[^./]*$", "") + ".srt"));
		listener.onLoadingChanged(this, true);
		try {
			// reset returns a used player to the idle state that setDataSource needs.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(path);
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			// A bad path or player state reaches the listener as an error rather than an exception
			// to the caller; the loading state reported above stays on.
			listener.onPlayerError(this, e);
		}
	}

	/**
	 * Prepares the current video again, after an error.
	 */
	public void reload() {
		setSource(path);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		listener.onLoadingChanged(this, false);
		listener.onPlayerReady(this);
		coverView.animate().alpha(0f).setListener(new HideCoverOnAnimationEnd(this));
		overlayView.animate().alpha(0f).setListener(new HideOverlayOnAnimationEnd(this));
		// The start is posted, not called, so the listener callbacks from onPrepared finish first.
		handler.post(new PlayerStartTask(this));
		// One progress loop at a time, also when the next video prepares before the last tick ends.
		handler.removeCallbacks(progressUpdater);
		handler.post(progressUpdater);
	}

	public void start() {
		mediaPlayer.start();
		listener.onPlayerStarted(this);
		listener.onPlayingChanged(this, true);
	}

	public void pause() {
		// Only a prepared, playing player is paused, so repeated pauses report nothing.
		if (prepared && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			listener.onPlayerPaused(this);
			listener.onPlayingChanged(this, false);
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		listener.onPlayingChanged(this, false);
		listener.onPlayerCompleted(this);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Cleared so the controls stop acting on the failed player until reload prepares it again.
		prepared = false;
		listener.onPlayerError(this, new Exception("Cannot play this video (" + what + ", " + extra + ")"));
		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion.
		return true;
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		listener.onPlayerSeeked(this);
	}

	public void release() {
		// Posted tasks are cleared first, so no progress tick or start runs on the released
		// player.
		handler.removeCallbacksAndMessages(null);
		prepared = false;
		mediaPlayer.release();
		listener.onPlayerReleased(this);
	}

	/**
	 * Keeps the play control's word in step with the player on each progress tick.
	 */
	@Override
	public void onProgressChanged(int current, int duration) {
		playButton.setText(mediaPlayer.isPlaying() ? "Pause" : "Play");
	}

	@Override
	public void onClick(View view) {
		if (view == durationText) {
			showTotalDuration = !showTotalDuration;
		} else if (view == playButton) {
			// A playing video pauses; otherwise it starts only once prepared, so taps during
			// loading do nothing.
			if (mediaPlayer.isPlaying()) {
				pause();
			} else if (prepared) {
				start();
			}
		} else if (view == lockButton) {
			locked = !locked;
			lockButton.setText(locked ? "Unlock" : "Lock");
		} else if (!locked) {
			showControls();
		}
	}

	/**
	 * Slides both control rows in and hides them again after three seconds.
	 */
	void showControls() {
		for (View row : new View[]{controlsLayout, secondaryControlsLayout}) {
			row.setVisibility(VISIBLE);
			// The bottom row starts one height below its place and the top row one height above,
			// e.g. 120 and -120 px, and both slide to zero.
			row.setTranslationY(row == controlsLayout ? row.getHeight() : -row.getHeight());
			row.animate().translationY(0f).setListener(new ResetTranslationOnAnimationEnd(this, row));
		}
		controlsChanged(true);
		// Removing the earlier hide first restarts the three seconds on every tap.
		handler.removeCallbacks(hideControlsTask);
		handler.postDelayed(hideControlsTask, 3000);
	}

	void controlsChanged(boolean visible) {
		listener.onControlsVisibilityChanged(this, visible);
	}

	public boolean isLocked() {
		return locked;
	}

	public void hideSystemUi() {
		setSystemUiVisibility(SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user drags seek; progress set by the update loop arrives with fromUser false and is
		// ignored.
		if (fromUser && prepared) {
			mediaPlayer.seekTo(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The player draws only while the surface exists and is detached again in
		// surfaceDestroyed.
		mediaPlayer.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mediaPlayer.setDisplay(null);
	}
}
