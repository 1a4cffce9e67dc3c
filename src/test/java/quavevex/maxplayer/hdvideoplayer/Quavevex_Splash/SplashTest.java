package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import quavevex.maxplayer.hdvideoplayer.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds one settings entry as JSON text; the native id and update note come from the version,
     * so "3.5" gives native-3.5 and note 3.5.
     */
    private static String entry(boolean flag, String interstitialId, String version) {
        return "{\"packagename\":\"quavevex.maxplayer.hdvideoplayer\",\"flag\":" + flag
                + ",\"fb_app_id_in\":\"a\",\"fb_native_in\":\"b\",\"fb_banner\":\"c\",\"fb_init\":\"d\","
                + "\"admob_int\":\"" + interstitialId + "\",\"admob_native\":\"native-" + version + "\","
                + "\"version_code\":\"" + version + "\",\"whatsnew_in\":\"note " + version + "\",\"new_package\":\"\"}";
    }

    /**
     * Returns the first intent the splash starts; the splash must also be finishing by then.
     */
    private Intent runSplash(File dataDir) throws Exception {
        HttpServer server = TestSupport.startServer(dataDir);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = TestSupport.nextStarted(splash);
            assertTrue(splash.isFinishing());
            return next;
        } finally {
            // Stops at once, freeing the port even when an assertion above fails.
            server.stop(0);
        }
    }

    @Test
    public void flagTrueShowsTheAdThenTheHomeScreen() throws Exception {
        // Reads the stub data folder, whose settings hold the ids and version asserted below.
        Intent next = runSplash(new File("stubs/configserver"));
        assertEquals(LetsGoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("stub-interstitial", AdIds.interstitialAdUnitId);
        assertEquals("stub-native", AdIds.nativeAdUnitId);
        assertEquals("1.0", AdIds.latestVersion);
    }

    @Test
    public void flagFalseOpensTheMenuScreen() throws Exception {
        // Writes one entry with flag false, as an array, into the folder the server is started on.
        File settings = new File(folder.getRoot(), "settings");
        settings.mkdirs();
        Files.writeString(new File(settings, "quavevex.maxplayer.hdvideoplayer.json").toPath(),
                "[" + entry(false, "x", "2.0") + "]");
        Intent next = runSplash(folder.getRoot());
        assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AdIds.flag);
    }

    @Test
    public void serverDownOpensTheMenuScreenWithAToast() throws Exception {
        // Starting and stopping at once leaves AdIds pointing at a port nothing listens on, so the
        // settings request fails.
        HttpServer server = TestSupport.startServer(folder.getRoot());
        server.stop(0);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = TestSupport.nextStarted(splash);
        assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void parseRules() {
        // Built without setup, so the activity sends no request of its own; only the listener's
        // responses drive it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        SettingsResponseListener listener = new SettingsResponseListener(splash);

        // A missing key aborts the parse: no ad, the menu screen after the same delay.
        listener.onResponse("{\"setting\":[{\"packagename\":\"p\",\"flag\":true}]}");
        // Advances the main looper clock 10 s so the delayed navigation runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertNull(splash.interstitialAd);
        assertEquals(SecondActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The last entry wins; an ad that fails to load still leads to the home screen.
        listener.onResponse("{\"setting\":[" + entry(false, "x", "1.0") + "," + entry(true, "", "3.5") + "]}");
        // Of the two entries, the second's values remain: version 3.5 and flag true, not 1.0 and
        // false.
        assertEquals("3.5", AdIds.latestVersion);
        assertEquals("note 3.5", AdIds.updateNote);
        assertTrue(AdIds.flag);
        // The second entry's empty interstitial id is what makes the stub ad fail to load.
        Intent next = TestSupport.nextStarted(splash);
        assertEquals(LetsGoActivity.class.getName(), next.getComponent().getClassName());
    }
}
