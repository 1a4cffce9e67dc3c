/*
 * Robolectric tests for the video player activity and its player view, driven through the extras
 * the grid sends. video() makes an empty file and registers it with ShadowMediaPlayer so the
 * shadow plays it for the given time. open() builds the activity with a path, a position and the
 * path list, and tap(), pinch() and press() send touches and dialog clicks, then idle the main
 * looper. Checks read the player view's fields, such as prepared, path, mediaPlayer and its text
 * views. ShadowMediaPlayer moves playback with the Robolectric clock, so waits and idle() calls
 * let the video advance.
 */
package quavevex.maxplayer.hdvideoplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quavevex.maxplayer.hdvideoplayer.TestSupport.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.otaliastudios.zoom.ZoomLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity.saxvideoplayer_VideoPlayerActivity;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_player.VideoPlayer_VideoPlayer;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_service.VideoPlayer_DummyNotification;
import timeformat.TimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Videos are written to this application's files dir, and permissions and started services are
     * checked on it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void playsTheVideoTheGridOpens() throws IOException {
        Activity activity = open(true, 0, video("holiday.mp4", 65000));
        VideoPlayer_VideoPlayer player = activity.findViewById(R.id.player);
        // The position reaches 0:02 only after two seconds of playback, which shows the video
        // runs; the 65000 ms file shows a duration of 1:05.
        waitFor(() -> "0:02".contentEquals(player.positionText.getText()));
        assertTrue(player.prepared && player.mediaPlayer.isPlaying());
        assertEquals("1:05", player.durationText.getText().toString());
        assertEquals("holiday.mp4", ((TextView) activity.findViewById(R.id.overlay_title)).getText().toString());
        // The picture fills the player, and a tap on the video reaches it and shows the controls.
        View surface = activity.findViewById(R.id.video_surface);
        // The surface is laid out at exactly the player's size.
        assertEquals(player.getWidth() + "x" + player.getHeight(), surface.getWidth() + "x" + surface.getHeight());
        // A tap sent through the decor view at a point on the video shows both rows of controls.
        tap(activity, new float[]{160, 200});
        assertEquals(View.VISIBLE, player.controlsLayout.getVisibility());
        assertEquals(View.VISIBLE, player.secondaryControlsLayout.getVisibility());
    }

    @Test
    public void popupRunsTheServiceInTheForegroundWithItsNotification() throws IOException {
        Activity activity = open(true, 0, video("a.mp4", 5000));
        // The popup button first shows a dialog, whose positive button opens the overlay
        // permission screen for a result.
        activity.findViewById(R.id.video_popup).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        assertTrue(settings.requestCode >= 0); // a negative code delivers no result
        // Coming back without the right starts no service.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(app).getNextStartedService());
        // Back from the settings screen with the right granted: the popup starts.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // The popup service is started with the action "action.floatstartforeground".
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals("action.floatstartforeground", intent.getAction());
        // startCommand runs onStartCommand, which moves the service to the foreground with
        // notification 102 on a channel of the same id and a custom view from video_activity, and
        // does not stop the service.
        Service service = Robolectric.buildService(VideoPlayer_DummyNotification.class, intent).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(102, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("102", notification.getChannelId());
        assertEquals(R.layout.video_activity, notification.contentView.getLayoutId());
        assertEquals(R.drawable.ic_panorama_w, notification.icon);
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void timesShowAsMinutesOrHoursAndTheDurationFlipsToTimeLeft() throws IOException {
        // Times are cut down to whole seconds, so 999 ms is 0:00, and true adds a minus sign; from
        // an hour on, hours come first, so 3661000 ms is 1:01:01.
        assertEquals("0:00", TimeFormatter.format(999, false));
        assertEquals("1:05", TimeFormatter.format(65000, false));
        assertEquals("-1:05", TimeFormatter.format(65000, true));
        assertEquals("1:01:01", TimeFormatter.format(3661000, false));
        VideoPlayer_VideoPlayer player = open(true, 0, video("a.mp4", 90000)).findViewById(R.id.player);
        waitFor(() -> player.mediaPlayer.isPlaying());
        // Pausing first keeps the position at the 30000 ms seek while the texts are read.
        player.playButton.performClick();
        player.mediaPlayer.seekTo(30000);
        // A click on the duration flips it to the time left, 90000 − 30000 = 60000 ms shown as
        // -1:00; a second click flips it back to the full 1:30.
        player.durationText.performClick();
        waitFor(() -> "-1:00".contentEquals(player.durationText.getText()));
        player.durationText.performClick();
        waitFor(() -> "1:30".contentEquals(player.durationText.getText()));
    }

    @Test
    public void aVideoThatFailsOffersRetryWhichPreparesItAgain() throws IOException {
        // With zero millis no media info is registered, so preparing fails and the player shows an
        // error dialog.
        String path = video("broken.mp4", 0);
        VideoPlayer_VideoPlayer player = open(true, 0, path).findViewById(R.id.player);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(player.prepared);
        // Registering the info now lets the retry succeed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 100));
        // Retry closes the dialog and prepares the same path again.
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        waitFor(() -> player.prepared && player.mediaPlayer.isPlaying());
    }

    @Test
    public void withoutStoragePermissionADialogAsksAndOnlyTheGrantStartsPlayback() throws IOException {
        saxvideoplayer_VideoPlayerActivity activity = open(false, 0, video("a.mp4", 5000));
        VideoPlayer_VideoPlayer player = activity.findViewById(R.id.player);
        // Without the permission, a dialog explains it first; its positive button requests
        // READ_EXTERNAL_STORAGE with code 10.
        press(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // A denial leaves the player without a path, even after 500 ms.
        activity.onRequestPermissionsResult(10, request.requestedPermissions, new int[]{-1});
        idle(500);
        assertNull(player.path);
        // Playback starts only once the permission is really granted and the result reports the
        // grant.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(10, request.requestedPermissions, new int[]{0});
        waitFor(() -> player.mediaPlayer.isPlaying());
    }

    @Test
    public void theZoomControlZoomsOnlyThePictureUntilDone() throws IOException {
        Activity activity = open(true, 0, video("a.mp4", 5000));
        VideoPlayer_VideoPlayer player = activity.findViewById(R.id.player);
        waitFor(() -> player.mediaPlayer.isPlaying());
        ZoomLayout zoom = activity.findViewById(R.id.zoom_view);
        View doneLayout = activity.findViewById(R.id.zoom_done_layout);
        // Zoom is off until the zoom button turns it on and shows the done bar.
        assertFalse(zoomEnabled(zoom));
        activity.findViewById(R.id.video_zoom).performClick();
        assertTrue(zoomEnabled(zoom));
        assertEquals(View.VISIBLE, doneLayout.getVisibility());
        // Two fingers spread from 200 to 340 pixels apart around the centre, a 1.7 times span.
        pinch(activity, zoom.getWidth() / 2f, zoom.getHeight() / 2f, 200, 340);
        // Done turns zoom off and hides the bar, but the surface keeps a scale above 1.2.
        activity.findViewById(R.id.zoom_done).performClick();
        assertFalse(zoomEnabled(zoom));
        assertEquals(View.GONE, doneLayout.getVisibility());
        assertEquals("Zooming finished", ShadowToast.getTextOfLatestToast());
        // The picture stays zoomed; the controls keep their place on the screen and work.
        assertTrue(activity.findViewById(R.id.video_surface).getScaleX() > 1.2f);
        // A tap on the zoomed picture still shows the controls; the play button must lie wholly on
        // screen, and a tap on its centre pauses.
        tap(activity, new float[]{zoom.getWidth() / 2f, zoom.getHeight() / 3f});
        idle(500);
        View play = player.playButton, screen = activity.getWindow().getDecorView();
        int[] at = new int[2];
        play.getLocationInWindow(at);
        assertTrue(at[0] >= 0 && at[1] >= 0 && at[0] + play.getWidth() <= screen.getWidth() && at[1] + play.getHeight() <= screen.getHeight());
        tap(activity, new float[]{at[0] + play.getWidth() / 2f, at[1] + play.getHeight() / 2f});
        assertFalse(player.mediaPlayer.isPlaying());
    }

    @Test
    public void completionPlaysTheNextEntryAfterPositionAndStopsAfterTheLast() throws IOException {
        String last = video("c.mp4", 1000);
        // Opened at position 1, so b.mp4 plays first; when it completes, the next entry, c.mp4,
        // follows.
        Activity activity = open(true, 1, video("a.mp4", 1000), video("b.mp4", 1000), last);
        VideoPlayer_VideoPlayer player = activity.findViewById(R.id.player);
        waitFor(() -> last.equals(player.path) && player.mediaPlayer.isPlaying());
        assertEquals("c.mp4", ((TextView) activity.findViewById(R.id.overlay_title)).getText().toString());
        // After c.mp4 ends nothing further starts, and path stays on the last entry.
        waitFor(() -> !player.mediaPlayer.isPlaying());
        idle(1000);
        assertEquals(last, player.path);
        assertFalse(player.mediaPlayer.isPlaying());
    }

    @Test
    public void captionsFromTheSrtBesideTheVideoFollowThePosition() throws IOException {
        String path = video("talk.mp4", 10000);
        // The captions file sits beside the video with the same base name and a .srt extension;
        // the two cues overlap from 2500 to 3000 ms.
        Files.write(new File(app.getFilesDir(), "talk.srt").toPath(),
                "1\n00:00:01,000 --> 00:00:03,000\nHello\nthere\n\n2\n00:00:02,500 --> 00:00:04,000\n<i>Bye</i>\n".getBytes());
        VideoPlayer_VideoPlayer player = open(true, 0, path).findViewById(R.id.player);
        waitFor(() -> player.mediaPlayer.isPlaying());
        // Pausing lets each seek set the position exactly.
        player.playButton.performClick();
        // A cue shows from its start, inclusive, to its end, exclusive, so 1000 shows the first
        // cue and 4000 shows nothing; at 2700 both cues overlap, and the later one shows with its
        // italic tags stripped.
        int[] times = {500, 1000, 2700, 3999, 4000};
        String[] shown = {"", "Hello\nthere", "Bye", "Bye", ""};
        for (int i = 0; i < times.length; i++) {
            player.mediaPlayer.seekTo(times[i]);
            idle(100);
            assertEquals(times[i] + " ms", shown[i], player.captionsView.getText().toString());
        }
    }

    /** A file the MediaPlayer shadow plays for the given time; with 0 it can't be played. */
    private String video(String name, int millis) throws IOException {
        File file = new File(app.getFilesDir(), name);
        // createNewFile leaves an empty file, since the shadow needs only the path.
        file.createNewFile();
        if (millis > 0) {
            // MediaInfo takes the duration and a preparation delay, here 100 ms.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(millis, 100));
        }
        return file.getPath();
    }

    /** Opens the player with the grid's extras, with or without the storage permission. */
    private saxvideoplayer_VideoPlayerActivity open(boolean permitted, int position, String... paths) {
        if (permitted) {
            // Grants the activity's own permissions array, so the permission dialog is skipped.
            shadowOf(app).grantPermissions(saxvideoplayer_VideoPlayerActivity.permissions);
        }
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        for (String path : paths) {
            HashMap<String, String> item = new HashMap<>();
            item.put("path", path);
            list.add(item);
        }
        // The same extras as the grid sends: the chosen path, its index and the whole list of path
        // maps.
        Intent intent = new Intent(app, saxvideoplayer_VideoPlayerActivity.class)
                .putExtra("path", paths[position]).putExtra("position", position).putExtra("pathList", list);
        return Robolectric.buildActivity(saxvideoplayer_VideoPlayerActivity.class, intent).setup().get();
    }

    private static void tap(Activity activity, float[] point) {
        // Both events share one time, making a quick tap, and go through the decor view so the
        // view tree routes them as it would a real touch.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, point[0], point[1], 0));
        }
        // idle(0) runs the tasks the tap posted.
        idle(0);
    }

    /** Two fingers around (x, y) move apart from one span to another. */
    private static void pinch(Activity activity, float x, float y, float from, float to) {
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // The second finger needs its own pointer id; both start at id 0.
        fingers[1].id = 1;
        // The second finger's pointer index, shifted into the action, marks its own down and up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, move = MotionEvent.ACTION_MOVE;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | second, move, move, move, move, move,
                MotionEvent.ACTION_POINTER_UP | second, MotionEvent.ACTION_UP};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            // The span stays at from for the first two events, grows by a fifth with each move and
            // stays at to from the fifth move on; for i = 3 it is 200 + 140 × 2 / 5 = 256, so each
            // finger sits 128 from the centre.
            float half = (from + (to - from) * Math.min(Math.max(i - 1, 0), 5) / 5) / 2;
            at[0].x = x - half;
            at[1].x = x + half;
            at[0].y = at[1].y = y;
            // Only the first down and the last up carry a single pointer; the events between carry
            // both.
            int count = i == 0 || i == actions.length - 1 ? 1 : 2;
            activity.getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(t, t + 16 * i, actions[i], count, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // The half second lets the zoom layout settle.
        idle(500);
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs what the click posted.
        idle(0);
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock, running the tasks due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static boolean zoomEnabled(ZoomLayout zoom) {
        // The zoom state sits in the engine's private zoomManager field, which is read and called
        // by reflection.
        return ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(zoom.getEngine(), "zoomManager"), "isEnabled");
    }
}
