/*
 * Hosts VideoPlayer_VideoPlayer for one video and moves through a list as each one finishes.
 * onCreate reads the "path", "position" and "pathList" extras and plays at once if storage read
 * permission is held; otherwise it shows a dialog whose Allow button goes to
 * PermissionRequestListener, and a grant reported with request code 10 starts playback. As the
 * player's listener it shows the file-name overlay on start, moves to the next list entry on
 * completion and offers a retry dialog on error. onClick handles the zoom and popup controls, and
 * the popup path may pass through the overlay settings screen, which returns with code 11.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.otaliastudios.zoom.ZoomLayout;

import quavevex.maxplayer.hdvideoplayer.R;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_player.VideoPlayerListener;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_player.VideoPlayer_VideoPlayer;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_service.VideoPlayer_DummyNotification;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Plays the video named by the "path" extra, then the ones after "position" in "pathList".
 */
public class saxvideoplayer_VideoPlayerActivity extends AppCompatActivity implements VideoPlayerListener, View.OnClickListener {

    /**
     * Checked through MediaUtils.hasPermissions, which passes only when every entry is granted.
     */
    public static final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};

    VideoPlayer_VideoPlayer player;
    ZoomLayout zoomView;
    View zoomDoneLayout;
    TextView overlayView;
    /**
     * Built on the thread running the activity, so posted tasks such as the retry and the overlay
     * hide run on the main thread.
     */
    final Handler handler = new Handler();
    String path;
    /**
     * Index of path within pathList; onPlayerCompleted advances it, so it has to match the entry
     * the "path" extra names for the next video to follow on correctly.
     */
    int position;
    ArrayList<HashMap<String, String>> pathList;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        player = findViewById(R.id.player);
        zoomView = findViewById(R.id.zoom_view);
        zoomView.setZoomEnabled(false);
        zoomDoneLayout = findViewById(R.id.zoom_done_layout);
        overlayView = findViewById(R.id.overlay_title);
        player.setListener(this);
        findViewById(R.id.video_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.video_zoom).setOnClickListener(this);
        findViewById(R.id.video_popup).setOnClickListener(this);
        findViewById(R.id.zoom_done).setOnClickListener(new ZoomFinishedClickListener(this));

        path = getIntent().getStringExtra("path");
        position = getIntent().getIntExtra("position", 0);
        // The list travels as a Serializable extra; when it is absent, pathList stays null and
        // playback stops after the first video.
        pathList = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("pathList");
        // Playback starts only once read permission is confirmed, either here or in
        // onRequestPermissionsResult.
        if (MediaUtils.hasPermissions(this, permissions)) {
            play();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("Storage permission is needed to play videos")
                    .setPositiveButton("Allow", new PermissionRequestListener(this))
                    .setNegativeButton("Cancel", new CancelDialogListener(this))
                    .show();
        }
    }

    void play() {
        // The overlay title is the bare file name, e.g. "/sdcard/Movies/a.mp4" shows "a.mp4".
        overlayView.setText(new File(path).getName());
        player.setSource(path);
    }

    public void retry() {
        // Posts ReloadRunnable to the main handler, so it runs after the current callback, such as
        // a dialog click, has returned.
        handler.post(new ReloadRunnable(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 10 with its first permission granted starts playback; a denial leaves
        // the screen with no video.
        if (requestCode == 10 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            play();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the overlay settings, which send no result code: the right itself tells.
        if (requestCode == 11 && Settings.canDrawOverlays(this)) {
            // Replays the popup click, which now finds the right granted and starts the service.
            onClick(findViewById(R.id.video_popup));
        }
    }

    /**
     * The zoom control makes the video zoomable until "done"; the popup control asks for the
     * overlay permission first (granted at install before API 23), then keeps the player alive
     * with the notification service.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.video_zoom) {
            zoomView.setZoomEnabled(true);
            zoomDoneLayout.setVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this)) {
            // The action string tells VideoPlayer_DummyNotification which start to perform, so it
            // has to match the string that service checks.
            startService(new Intent(this, VideoPlayer_DummyNotification.class).setAction("action.floatstartforeground"));
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("Allow drawing over other apps to play in a popup")
                    .setPositiveButton("Settings", new OverlayPermissionClickListener(this))
                    .setNegativeButton("Cancel", new CancelClickListener(this))
                    .show();
        }
    }

    @Override
    public void onPlayerStarted(VideoPlayer_VideoPlayer player) {
        overlayView.setVisibility(View.VISIBLE);
        // The title shows for two seconds after each start before HideViewRunnable runs, and that
        // includes resuming after a pause, since the player's start reports here too.
        handler.postDelayed(new HideViewRunnable(this), 2000);
    }

    @Override
    public void onPlayerCompleted(VideoPlayer_VideoPlayer player) {
        // Advances only while a next entry exists: with 3 entries and position 1, position becomes
        // 2 and that video plays; at position 2, 3 < 3 fails and playback stops.
        if (pathList != null && position + 1 < pathList.size()) {
            position++;
            path = pathList.get(position).get("path");
            play();
        }
    }

    @Override
    public void onPlayerError(VideoPlayer_VideoPlayer player, Exception e) {
        // The message carries MediaPlayer's what and extra codes, or the text of the exception
        // thrown while setting the source.
        new AlertDialog.Builder(this)
                .setMessage(e.getMessage())
                .setPositiveButton("Retry", new RetryDialogListener(this))
                .setNegativeButton("Cancel", new CancelClickListener(this))
                .show();
    }

    @Override
    protected void onDestroy() {
        // Pending overlay hides and retries are dropped before the player is released, so none of
        // them runs against it afterwards.
        handler.removeCallbacksAndMessages(null);
        // release also reports back through onPlayerReleased, which does nothing on this screen.
        player.release();
        super.onDestroy();
    }

    /**
     * These empty callbacks exist only to meet VideoPlayerListener; this screen acts on start,
     * completion and error alone.
     */
    @Override
    public void onPlayerReady(VideoPlayer_VideoPlayer player) {
    }

    @Override
    public void onMuteChanged(VideoPlayer_VideoPlayer videoPlayer, boolean isMuted) {
    }

    @Override
    public void onVolumeChanged(int volume) {
    }

    @Override
    public void onLoadingChanged(VideoPlayer_VideoPlayer player, boolean loading) {
    }

    @Override
    public void onPlayingChanged(VideoPlayer_VideoPlayer player, boolean playing) {
    }

    @Override
    public void onControlsVisibilityChanged(VideoPlayer_VideoPlayer player, boolean visible) {
    }

    @Override
    public void onRepeatChanged(VideoPlayer_VideoPlayer videoPlayer, boolean isRepeat) {
    }

    @Override
    public void onFullscreenChanged(VideoPlayer_VideoPlayer player, boolean inFullscreen) {
    }

    @Override
    public void onPlayerPaused(VideoPlayer_VideoPlayer player) {
    }

    @Override
    public void onPlayerStopped(VideoPlayer_VideoPlayer player) {
    }

    @Override
    public void onPlayerSeeked(VideoPlayer_VideoPlayer player) {
    }

    @Override
    public void onPlayerReleased(VideoPlayer_VideoPlayer player) {
    }

    @Override
    public void onPlayerTransformChanged(VideoPlayer_VideoPlayer videoPlayer, float scaleX, float scaleY, float translateX, float translateY, float rotation) {
    }
}
