/*
 * Robolectric tests for the folder list screen, its drawer, the theme picker and AppPreferences'
 * theme choice. Each list test fills a fake media store through VideoStore, grants or withholds
 * storage permission on the shadow application, then starts saxvideoplayer_VideoListActivity with
 * an interstitial unit set. TestSupport waits until the background scan has filled the
 * RecyclerView. The tall portrait qualifier gives every row room to be laid out, so each one has a
 * view holder.
 */
package quavevex.maxplayer.hdvideoplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import quavevex.maxplayer.hdvideoplayer.Quavevex_Splash.AdIds;
import quavevex.maxplayer.hdvideoplayer.Quavevex_Splash.WebActivity;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity.saxvideoplayer_ThemeSelectActivity;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity.saxvideoplayer_VideoListActivity;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity.saxvideoplayer_VideosGridViewActivity;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FoldersTest {

    /**
     * Only this permission is checked for rationale and asked for again.
     */
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String[] STORAGE = {READ, "android.permission.WRITE_EXTERNAL_STORAGE"};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads and writes the same preferences as the screens, so a test can check what a tap stored.
     */
    private final AppPreferences settings = new AppPreferences(app);

    /** The folder list as the menu screen opens it. */
    private ActivityController<saxvideoplayer_VideoListActivity> startList() {
        // Set before every list start, since AdIds fields are static and shared between tests.
        AdIds.interstitialAdUnitId = "unit";
        return Robolectric.buildActivity(saxvideoplayer_VideoListActivity.class,
                new Intent(app, saxvideoplayer_VideoListActivity.class)).setup();
    }

    @Test
    public void foldersNewestFirstWithAnAdRowAndATapOpensTheGrid() throws Exception {
        VideoStore store = VideoStore.register();
        String[] folders = {"Camera", "Movies", "Clips", "Trips", "Music"};
        for (int i = 0; i < folders.length; i++) {
            // Five folders get one video each, every one 1000 units older than the one before, so
            // the array order is newest first.
            store.add(folders[i], "a.mp4", 30000, 1700000000L - i * 1000);
        }
        // This second Movies video, at 1699999500, is newer than Movies' first at 1699999000, so
        // it has to become that folder's thumbnail.
        String newest = store.add("Movies", "b.mp4", 30000, 1699999500L).getPath();
        shadowOf(app).grantPermissions(STORAGE);
        var list = startList().get();
        TestSupport.waitFor(() -> list.videoList.findViewHolderForAdapterPosition(0) != null);

        // Folders sort by their newest video: Camera 1700000000, Movies 1699999500, then Clips,
        // Trips and Music; the ad row has no text, so only five names appear.
        assertEquals("Camera\nMovies\nClips\nTrips\nMusic\n", TestSupport.texts(list.videoList));
        var spans = ((GridLayoutManager) list.videoList.getLayoutManager()).getSpanSizeLookup();
        // Position 4 is the ad row and spans both columns; the folder after it takes one.
        assertEquals(2, spans.getSpanSize(4));
        assertEquals(1, spans.getSpanSize(5));
        assertEquals(newest, list.gridItems.get(1).get("thumbnail"));

        // A tap goes through the interstitial step and then starts the grid screen with the
        // folder's name as the "name" extra.
        list.videoList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent grid = TestSupport.nextStarted(list);
        assertEquals(saxvideoplayer_VideosGridViewActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("Movies", grid.getStringExtra("name"));
    }

    @Test
    public void storagePermissionDeniedThenRationaleThenGranted() throws Exception {
        VideoStore.register().add("Camera", "a.mp4", 30000, 1700000000L);
        var list = startList().get();
        // Without a grant, the list asks for storage when created, with request code 1.
        assertEquals(1, shadowOf(list).getLastRequestedPermission().requestCode);
        int[] denied = {-1, -1};
        // A denial with no rationale shows only a toast.
        list.onRequestPermissionsResult(1, STORAGE, denied);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Permission not granted."));

        // Once rationale is due, a second denial brings up a titled dialog whose positive button
        // asks for read access alone.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        list.onRequestPermissionsResult(1, STORAGE, denied);
        var rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Storage permission", shadowOf(rationale).getTitle());
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new String[]{READ}, shadowOf(list).getLastRequestedPermission().requestedPermissions);

        // A grant then runs the scan and fills the adapter.
        list.onRequestPermissionsResult(1, STORAGE, new int[]{0, 0});
        TestSupport.waitFor(() -> list.videoList.getAdapter() != null);
        assertEquals("Camera", list.gridItems.get(0).get("album"));
    }

    @Test
    public void closedWhileScanningDropsTheScanAndItsDialog() throws Exception {
        VideoStore.register().add("Camera", "a.mp4", 30000, 1700000000L);
        shadowOf(app).grantPermissions(STORAGE);
        List<Runnable> scans = new ArrayList<>();
        // Scans are captured instead of run, so the screen can be destroyed while one is still
        // pending.
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        var controller = startList();
        var progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Destroying the screen has to dismiss the progress dialog.
        controller.pause().stop().destroy();
        assertFalse(progress.isShowing());
        scans.get(0).run(); // the scan ends after the screen is gone
        ShadowLooper.idleMainLooper();
        // A scan that ends after destroy must not set an adapter on the closed screen's list.
        assertNull(controller.get().videoList.getAdapter());
    }

    @Test
    public void drawerItems() {
        shadowOf(app).grantPermissions(STORAGE);
        var controller = startList();
        var list = controller.get();
        Menu nav = list.<NavigationView>findViewById(R.id.navigation_view).getMenu();
        DrawerLayout drawer = list.findViewById(R.id.drawer_layout);

        // Each drawer item starts a screen: the web page, an external developer page through
        // ACTION_VIEW, and the theme picker.
        nav.performIdentifierAction(R.id.nav_web, 0);
        assertEquals(WebActivity.class.getName(), TestSupport.nextStarted(list).getComponent().getClassName());
        nav.performIdentifierAction(R.id.nav_our_apps, 0);
        Intent page = TestSupport.nextStarted(list);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().contains("developer?id="));
        nav.performIdentifierAction(R.id.nav_premium, 0);
        assertEquals(saxvideoplayer_ThemeSelectActivity.class.getName(), TestSupport.nextStarted(list).getComponent().getClassName());

        // Back with the drawer open closes the drawer instead of finishing the screen.
        drawer.openDrawer(Gravity.START, false);
        list.onBackPressed();
        TestSupport.waitFor(() -> {
            drawer.computeScroll(); // what each frame's draw does: the drawer slides shut
            return !drawer.isDrawerOpen(Gravity.START);
        });
        assertFalse(list.isFinishing());

        // Toggling dark mode stores it and recreates the activity, so the new instance's switch
        // shows as checked.
        nav.performIdentifierAction(R.id.nav_dark_mode, 0);
        assertTrue(settings.getNightMode());
        TestSupport.waitFor(() -> controller.get() != list);
        SwitchCompat dark = controller.get().<NavigationView>findViewById(R.id.navigation_view).getMenu()
                .findItem(R.id.nav_dark_mode).getActionView().findViewById(R.id.switchForActionBar);
        assertTrue(dark.isChecked());
        // Unchecking the switch clears night mode again.
        dark.performClick();
        assertFalse(settings.getNightMode());
        // With the drawer shut, back finishes the screen.
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void themePickerStoresThemeAndNightMode() {
        var controller = Robolectric.buildActivity(
                saxvideoplayer_ThemeSelectActivity.class, new Intent(app, saxvideoplayer_ThemeSelectActivity.class)).setup();
        var picker = controller.get();
        // Theme 1 is ticked by default, and the test then waits for rootLayout to become GONE.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.theme1Tick).getVisibility());
        TestSupport.waitFor(() -> picker.findViewById(R.id.rootLayout).getVisibility() == View.GONE);

        settings.setNightMode(true);
        // Picking a theme turns night mode off and recreates the picker with that theme's tick
        // shown.
        picker.findViewById(R.id.theme5).performClick();
        assertFalse(settings.getNightMode());
        TestSupport.waitFor(() -> controller.get() != picker);
        var themed = controller.get();
        assertEquals(View.VISIBLE, themed.findViewById(R.id.theme5Tick).getVisibility());

        // Turning night on stores it and recreates the picker with the switch on and the theme
        // tick hidden.
        themed.nightModeSwitch.setChecked(true);
        assertTrue(settings.getNightMode());
        TestSupport.waitFor(() -> controller.get() != themed);
        assertTrue(controller.get().nightModeSwitch.isChecked());
        assertEquals(View.GONE, controller.get().findViewById(R.id.theme5Tick).getVisibility());
    }

    @Test
    public void themeChoiceNightWinsThenOneToNineteenElseBlack() {
        var screen = new ContextThemeWrapper(app, 0);
        Set<Integer> colours = new HashSet<>();
        // Themes 0 and 20 both resolve to Theme_Black_Normal, while 1 to 19 each get their own
        // style.
        for (int theme = 0; theme <= 20; theme++) {
            settings.setTheme(theme);
            settings.applyTheme(screen);
            assertEquals(theme == 0 || theme == 20, screen.getThemeResId() == R.style.Theme_Black_Normal);
            TypedValue colour = new TypedValue();
            screen.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, colour, true);
            colours.add(colour.data);
        }
        // Twenty distinct primary colours: nineteen numbered themes plus the one black style
        // shared by 0 and 20.
        assertEquals(20, colours.size());
        // Night mode overrides the stored theme for both the normal and the alternate style.
        settings.setNightMode(true);
        settings.applyTheme(screen);
        assertEquals(R.style.Night_Theme, screen.getThemeResId());
        settings.applyAlternateTheme(screen);
        assertEquals(R.style.Alternate_Night_Theme, screen.getThemeResId());
    }
}
