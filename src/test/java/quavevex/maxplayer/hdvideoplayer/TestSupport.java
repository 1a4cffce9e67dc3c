package quavevex.maxplayer.hdvideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;
import quavevex.maxplayer.hdvideoplayer.Quavevex_Splash.AdIds;

/** What the tests share: the config server stand-in, the main looper, the texts on a screen. */
public final class TestSupport {

    /** Starts the config server stand-in on a free loopback port and points AdIds at it. */
    public static HttpServer startServer(File dataDir) throws IOException {
        // Port 0 takes a free port; the URLs are set again on each start because AdIds keeps them
        // in static fields.
        HttpServer server = ConfigServer.start(0, dataDir);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AdIds.settingsUrl = base + "settings";
        AdIds.appListUrl = base + "moreapps";
        AdIds.webUrl = base + "page";
        return server;
    }

    /** Runs the main looper, 100 ms of its clock a step, until the condition holds (20 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall time, while idleFor moves only the looper's own clock.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // Gives threads outside the looper, such as the HTTP request, real time to finish.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the given one starts, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        // Peek waits without taking the intent; get then takes it once, so the next call waits for
        // a newer one.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts an activity with the explicit intent the previous screen sends, the permissions granted. */
    public static <T extends Activity> T start(Class<T> type, String... granted) {
        // Cleared before the activity is built so FileProvider reads the roots of this test's
        // folders.
        resetFileProvider();
        // Granted before setup so permission checks in onCreate already pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** FileProvider keeps its roots in a static cache, while each test has other folders: drop it. */
    public static void resetFileProvider() {
        try {
            // Reached by name; if the field is missing this fails with an AssertionError instead
            // of keeping old roots.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible texts under a view, one a line. */
    public static String texts(View view) {
        // GONE and INVISIBLE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        // Empty texts are left out, so the output has no blank lines; buttons count too, being
        // TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
