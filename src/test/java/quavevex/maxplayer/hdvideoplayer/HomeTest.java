/*
 * Robolectric tests for the home screen that the splash opens: its grid of other apps, the start
 * button, the update dialog, the storage permission request and pressing back twice to exit. setUp
 * writes a moreapps.json list into a temporary folder, links in the stub images, serves that
 * folder through startServer and sets the AdIds fields the screen reads. tearDown stops the server
 * and resets Glide so no loaded images carry into the next test. Every test but the permission
 * test starts the screen with both storage permissions granted.
 */
package quavevex.maxplayer.hdvideoplayer;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static quavevex.maxplayer.hdvideoplayer.TestSupport.*;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.*;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import quavevex.maxplayer.hdvideoplayer.Quavevex_Splash.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    /**
     * The app's own package, used both as AdIds.packageName and in two of the store links.
     */
    static final String OWN = "quavevex.maxplayer.hdvideoplayer";
    static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    HttpServer server;

    @Before
    public void setUp() throws Exception {
        // A symbolic link puts the stub images under the served folder without copying them.
        Files.createSymbolicLink(new File(dir.getRoot(), "images").toPath(),
                new File("stubs/configserver/images").getAbsoluteFile().toPath());
        // Each app() entry starts with a comma, which substring(1) removes from the first entry to
        // form a valid JSON array; only Pad and Tune should reach the grid.
        String own = "https://play.google.com/store/apps/details?id=" + OWN, list = app("Pad", "notes", "https://example.com/pad")
                + app("Me", "music", own) + app("Tune", "music", "market://details?id=com.example.tune") + app("Me too", "notes", own);
        // The app's own link twice: both are dropped.
        Files.write(new File(dir.getRoot(), "moreapps.json").toPath(), ("[" + list.substring(1) + "]").getBytes());
        server = startServer(dir.getRoot());
        AdIds.packageName = OWN;
        // With the own package and version 1.0, no update dialog shows, as the update test's first
        // case checks.
        AdIds.latestVersion = "1.0";
        AdIds.updateNote = "Captions.";
        AdIds.interstitialAdUnitId = "unit";
    }

    @After
    public void tearDown() {
        server.stop(0);
        Glide.tearDown();
    }

    /**
     * Builds one JSON object of the list, appending ".png" to the image name, so "music" becomes
     * "music.png".
     */
    static String app(String name, String image, String link) {
        return ",{\"appname\":\"" + name + "\",\"appimage\":\"" + image + ".png\",\"applink\":\"" + link + "\"}";
    }

    /** Started with the intent the splash sends. */
    static LetsGoActivity start() {
        return TestSupport.start(LetsGoActivity.class, STORAGE);
    }

    static int middle(Bitmap image) {
        // The centre pixel is enough to tell the two solid stub images apart.
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    @Test
    public void gridShowsOtherAppsAndATapOpensOne() throws Exception {
        LetsGoActivity home = start();
        RecyclerView grid = home.findViewById(R.id.moreappsrecyclerview);
        // Only two cells appear from the four entries.
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        for (int i = 0; i < 2; i++) {
            View item = grid.getChildAt(i);
            boolean pad = ((TextView) item.findViewById(R.id.titletextview)).getText().equals("Pad");
            int color = pad ? 0xFF2196F3 : 0xFFE53935; // the middle of notes.png, music.png
            ImageView thumb = item.findViewById(R.id.thumbnail);
            // Waits until Glide has loaded the image from the served folder into the thumbnail.
            waitFor(() -> middle(((BitmapDrawable) thumb.getDrawable()).getBitmap()) == color);
            // A tap views the app's link as given, whether it is a web link or a market link.
            item.performClick();
            Intent view = nextStarted(home);
            assertEquals(Intent.ACTION_VIEW + (pad ? "https://example.com/pad" : "market://details?id=com.example.tune"),
                    view.getAction() + view.getDataString());
        }
        // From here, starting an activity fails when nothing resolves the intent, so the tap shows
        // the Play toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.getChildAt(0).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startButtonShowsLoadingAndAdThenMenu() {
        LetsGoActivity home = start();
        // The start button opens the menu screen at once and leaves a "Loading ad..." dialog that
        // is already dismissed.
        home.findViewById(R.id.startbutton).performClick();
        assertEquals(SecondActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("Loading ad...\n", texts(loading.getWindow().getDecorView()));
        assertFalse(loading.isShowing());
    }

    @Test
    public void updateDialogForOtherPackageOrOlderVersion() {
        // Each case is a package and a latest version, plus a third element when the dialog should
        // appear: the same version and an older one show nothing, while a newer one or another
        // package shows it.
        String[][] cases = {{OWN, "1.0"}, {OWN, "0.9"}, {OWN, "1.1", "shown"}, {"com.example.renamed", "1.0", "shown"}};
        LetsGoActivity home = null;
        for (String[] c : cases) {
            AdIds.packageName = c[0];
            AdIds.latestVersion = c[1];
            home = start();
            // The dialog fragment is added by a posted task, so the looper runs before the check;
            // the version serves as the assertion message.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[1], c.length > 2, home.getFragmentManager().findFragmentByTag("") != null);
        }
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("A new version is available.\nUpdate now to get the latest features.\nCaptions.\nUPDATE\nEXIT\n",
                texts(update.getWindow().getDecorView()));
        // Back does not close the dialog.
        update.onBackPressed();
        assertTrue(update.isShowing());
        update.findViewById(R.id.updatebutton).performClick();
        // The update button opens the market page of AdIds.packageName, here the last case's
        // package.
        assertEquals("market://details?id=com.example.renamed", nextStarted(home).getDataString());
        update.findViewById(R.id.exitbutton).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void storagePermissionIsAskedAgainOnDenial() {
        // Started without granting storage, so the screen asks for both permissions with code 1.
        LetsGoActivity home = TestSupport.start(LetsGoActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(STORAGE, asked.requestedPermissions);
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        // A denial while a rationale may still be shown makes the screen ask again.
        home.onRequestPermissionsResult(1, STORAGE, new int[] {-1, -1});
        ShadowActivity.PermissionsRequest again = shadowOf(home).getLastRequestedPermission();
        assertNotSame(asked, again);
        // Granting adds no new request.
        home.onRequestPermissionsResult(1, STORAGE, new int[] {0, 0});
        assertSame(again, shadowOf(home).getLastRequestedPermission());
        // Denied for good: a new request would be answered at once, again and again.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, false);
        home.onRequestPermissionsResult(1, STORAGE, new int[] {-1, -1});
        assertSame(again, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void backExitsOnSecondPressWithinTwoSeconds() {
        LetsGoActivity home = start();
        home.onBackPressed();
        assertEquals("click back again to exit", ShadowToast.getTextOfLatestToast());
        // 2100 ms passes the two-second window, so the next press counts as a first one again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // A press within the window finishes the screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
