/*
 * Robolectric tests for the folder grid activity, run against a fake video store that setUp fills
 * before each test. Each test opens the grid for the "Movies" folder through start(), which waits
 * until the first cell is bound. The test then drives the grid with clicks, menu actions and the
 * search view, and checks the shown texts, the started intents and the activity's public fields.
 * Menu actions that change the layout recreate the activity, so later checks read controller.get()
 * again instead of keeping the old instance.
 */
package quavevex.maxplayer.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity.saxvideoplayer_VideosGridViewActivity.formatFileSize;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import quavevex.maxplayer.hdvideoplayer.Quavevex_Splash.AdIds;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity.saxvideoplayer_VideoPlayerActivity;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity.saxvideoplayer_VideosGridViewActivity;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.AppPreferences;

/**
 * The tall screen gives the RecyclerView room to lay out every cell at once, so
 * findViewHolderForAdapterPosition finds cells far down the list; VideoStore.Scanner runs as a
 * shadow class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp", shadows = VideoStore.Scanner.class)
public class GridTest {

    /**
     * The expected texts of the five kept Movies videos, newest first, each name followed by its
     * size; a size is 30000 × i bytes divided by 1024, so e.mp4's 150000 bytes give 146.5 KB and
     * a.mp4's 30000 give 29.3 KB.
     */
    private static final String ALL = "e.mp4\n146.5 KB\nd.mp4\n117.2 KB\nc.mp4\n87.9 KB\nb.mp4\n58.6 KB\na.mp4\n29.3 KB\n";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the five Movies files in the order added, so files.get(0) is a.mp4, the oldest, and
     * files.get(4) is e.mp4.
     */
    private final List<File> files = new ArrayList<>();
    /**
     * Kept as a field because recreation replaces the activity, and controller.get() returns the
     * current instance.
     */
    private ActivityController<saxvideoplayer_VideosGridViewActivity> controller;

    @Before
    public void setUp() throws Exception {
        AdIds.interstitialAdUnitId = "unit";
        VideoStore store = VideoStore.register();
        // Each file gets a later timestamp than the one before, so e.mp4 is newest and shows
        // first.
        for (int i = 1; i <= 5; i++) {
            files.add(store.add("Movies", (char) ('a' + i - 1) + ".mp4", 30000 * i, 1700000000L + i));
        }
        store.add("Movies", "tiny.mp4", 20480, 1800000000L); // too small: left out
        // This file lies outside the Movies folder, so neither the grid nor the "movies" search
        // shows it.
        store.add("Other", "x.mp4", 30000, 1800000000L);
    }

    private saxvideoplayer_VideosGridViewActivity start() {
        // The "name" extra picks the folder to show; setup() runs the activity through create,
        // start and resume.
        controller = Robolectric.buildActivity(saxvideoplayer_VideosGridViewActivity.class,
                new Intent(app, saxvideoplayer_VideosGridViewActivity.class).putExtra("name", "Movies")).setup();
        return shown(controller.get());
    }

    private static saxvideoplayer_VideosGridViewActivity shown(saxvideoplayer_VideosGridViewActivity grid) {
        // The list is filled after the activity starts, so the helper waits for the adapter's
        // first cell.
        TestSupport.waitFor(() -> grid.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return grid;
    }

    private static View tile(saxvideoplayer_VideosGridViewActivity grid, int position) {
        shadowOf(Looper.getMainLooper()).idle(); // a layout pass; child 0 is the thumbnail
        // Returns the thumbnail, which takes the clicks; if the cell at that position isn't laid
        // out, the holder is null and this line throws.
        return ((ViewGroup) grid.recyclerView.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
    }

    private static Menu menu(saxvideoplayer_VideosGridViewActivity grid) {
        // The activity's support action bar is the Toolbar with this id, so its menu is the
        // options menu.
        return grid.<Toolbar>findViewById(androidx.appcompat.R.id.action_bar).getMenu();
    }

    @Test
    public void gridNewestFirstWithAdCellsAndATapOpensThePlayer() {
        var grid = start();
        // Position 4, between b.mp4 and a.mp4, is an ad cell, so the grid holds six cells for five
        // videos.
        assertNotNull(grid.recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ad_container));
        assertEquals(ALL, TestSupport.texts(grid.recyclerView));

        // Cell 5 is a.mp4, past the ad; the player gets its path, its index 4 counted among the
        // videos only, and a list of the five videos without the ad.
        tile(grid, 5).performClick();
        Intent player = TestSupport.nextStarted(grid);
        assertEquals(saxvideoplayer_VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(files.get(0).getPath(), player.getStringExtra("path"));
        assertEquals(4, player.getIntExtra("position", -1));
        assertEquals(5, ((List<?>) player.getSerializableExtra("pathList")).size());
    }

    @Test
    public void searchFiltersByPathFromAllVideos() {
        var grid = start();
        menu(grid).findItem(R.id.menu_search).expandActionView();
        SearchView search = (SearchView) menu(grid).findItem(R.id.menu_search).getActionView();
        // Matching ignores case, so "C.MP4" finds c.mp4 only.
        search.setQuery("C.MP4", false);
        TestSupport.waitFor(() -> TestSupport.texts(grid.recyclerView).equals("c.mp4\n87.9 KB\n"));
        // "movies" matches the folder in every path, so all five come back.
        search.setQuery("movies", false);
        TestSupport.waitFor(() -> TestSupport.texts(grid.recyclerView).equals(ALL));
    }

    @Test
    public void menuColumnsHideInfoAndUp() {
        var grid = start();
        // The grid starts with one column, and the menu hides the item for the current column
        // count.
        assertEquals(1, ((GridLayoutManager) grid.recyclerView.getLayoutManager()).getSpanCount());
        assertFalse(menu(grid).findItem(R.id.menu_one_column).isVisible());
        // Choosing three columns recreates the activity; the wait ends when the controller holds a
        // new instance.
        menu(grid).performIdentifierAction(R.id.menu_three_column, 0);
        TestSupport.waitFor(() -> controller.get() != grid);
        var three = shown(controller.get());
        assertEquals(3, ((GridLayoutManager) three.recyclerView.getLayoutManager()).getSpanCount());
        assertFalse(menu(three).findItem(R.id.menu_three_column).isVisible());

        // Hide info is saved in the preferences and again recreates the activity, whose cells then
        // show no text and a gone info row.
        menu(three).performIdentifierAction(R.id.menu_hide_info, 0);
        assertTrue(new AppPreferences(app).isHideInfo());
        TestSupport.waitFor(() -> controller.get() != three);
        var hidden = shown(controller.get());
        assertEquals("", TestSupport.texts(hidden.recyclerView));
        assertEquals(View.GONE, hidden.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grid_item_info).getVisibility());
        // The overflow must be open and laid out before the item's title reads "Show video info",
        // the label that undoes hiding.
        controller.get().<Toolbar>findViewById(androidx.appcompat.R.id.action_bar).showOverflowMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Show video info", menu(controller.get()).findItem(R.id.menu_hide_info).getTitle());

        // Up in the action bar finishes the grid.
        shadowOf(controller.get()).clickMenuItem(android.R.id.home);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void selectionCountsAndShare() {
        var grid = start();
        // A long click starts selection with one item; a plain click while selecting adds another,
        // and the title counts them.
        tile(grid, 0).performLongClick();
        assertEquals("1  item", grid.actionMode.getTitle());
        tile(grid, 1).performClick();
        assertEquals("2  items", grid.actionMode.getTitle());
        // Share starts an intent whose EXTRA_INTENT is an ACTION_SEND_MULTIPLE with provider URIs
        // for e.mp4 and d.mp4, then ends the action mode and clears the selection.
        grid.actionModeMenu.performIdentifierAction(R.id.action_share, 0);
        Intent send = TestSupport.nextStarted(grid).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        String uri = "content://quavevex.maxplayer.hdvideoplayer.provider/external/Movies/";
        assertEquals("[" + uri + "e.mp4, " + uri + "d.mp4]", send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(grid.actionMode == null && grid.selectedVideos.isEmpty());

        tile(grid, 0).performLongClick();
        // Clicking the only selected cell unselects it, which ends the action mode.
        tile(grid, 0).performClick();
        assertNull(grid.actionMode);
    }

    @Test
    public void deleteCancelledThenConfirmed() {
        var grid = start();
        tile(grid, 0).performLongClick();
        // The toggle action stays hidden while a single item is selected.
        assertFalse(grid.actionModeMenu.findItem(R.id.action_toggle).isVisible());
        grid.actionModeMenu.performIdentifierAction(R.id.action_delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling the delete dialog ends selection, keeps e.mp4 on disk and keeps all six
        // cells.
        TestSupport.waitFor(() -> grid.actionMode == null);
        assertTrue(files.get(4).exists());
        assertEquals(6, grid.gridList.size());

        tile(grid, 0).performLongClick();
        // This time e.mp4 and c.mp4 are selected, and the delete is confirmed.
        tile(grid, 2).performClick();
        grid.actionModeMenu.performIdentifierAction(R.id.action_delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two cells go, leaving d.mp4, b.mp4, the ad and a.mp4; deleteIdle is true once the
        // deletion is done.
        TestSupport.waitFor(() -> grid.gridList.size() == 4);
        assertFalse(files.get(4).exists());
        assertTrue(grid.deleteIdle);
        assertEquals("d.mp4\n117.2 KB\nb.mp4\n58.6 KB\na.mp4\n29.3 KB\n", TestSupport.texts(grid.recyclerView));
        // Cell 0 is now d.mp4, and the player's list holds the three remaining videos.
        tile(grid, 0).performClick();
        assertEquals(3, ((List<?>) TestSupport.nextStarted(grid).getSerializableExtra("pathList")).size());
    }

    @Test
    public void formatFileSizeAndFilterVideos() {
        // 1024 itself still shows in bytes while 1536 shows as 1.5 KB; each unit is 1024 times the
        // one before, with one decimal, so 1572864 / 1024² = 1.5 MB.
        assertEquals("512.0 Bytes", formatFileSize(512));
        assertEquals("1024.0 Bytes", formatFileSize(1024));
        assertEquals("1.5 KB", formatFileSize(1536));
        assertEquals("1.5 MB", formatFileSize(1572864));
        assertEquals("3.0 GB", formatFileSize(3L << 30));
        assertEquals("5.0 TB", formatFileSize(5L << 40));

        ArrayList<HashMap<String, String>> videos = new ArrayList<>();
        // filterVideos matches the query anywhere in the "path" value, ignoring case: "clips"
        // keeps the two Clips files, and "Mp4" keeps a.mp4 and B.MP4 but not c.mkv.
        for (String path : new String[]{"/s/Movies/a.mp4", "/s/Clips/B.MP4", "/s/Clips/c.mkv"}) {
            videos.add(new HashMap<>(Collections.singletonMap("path", path)));
        }
        // filterVideos is called on an instance made with new, with no lifecycle run.
        var grid = new saxvideoplayer_VideosGridViewActivity();
        assertEquals(videos.subList(1, 3), grid.filterVideos(videos, "clips"));
        assertEquals(videos.subList(0, 2), grid.filterVideos(videos, "Mp4"));
    }
}
