/*
 * Robolectric checks that the application class, the launcher entry and the splash layout are
 * wired up. It also checks the value semantics of the cache keys and the shared empty transition
 * policy.
 */
package quavevex.maxplayer.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;


import com.bumptech.glide.load.DataSource;
import com.mohammedalaa.gifloading.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.util.List;

import policy.EmptyPolicy;
import quavevex.maxplayer.hdvideoplayer.Quavevex_Splash.AppController;
import quavevex.maxplayer.hdvideoplayer.Quavevex_Splash.SplashActivity;
import signature.EmptySignature;
import signature.ObjectKey;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void launcherStartsTheSplashWithItsLayout() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The running application has to be AppController, which ties the test to the manifest's
        // application entry.
        assertTrue(context instanceof AppController);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs create, start and resume, so the layout is inflated before the view is looked
        // up.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertNotNull(splash.findViewById(R.id.loadingview));
        assertTrue(splash.findViewById(R.id.loadingview) instanceof LoadingView);
    }

    @Test
    public void cacheKeysAndEmptyPolicy() throws Exception {
        assertEquals(new ObjectKey("a"), new ObjectKey("a"));
        assertEquals(new ObjectKey("a").hashCode(), new ObjectKey("a").hashCode());
        assertNotEquals(new ObjectKey("a"), new ObjectKey("b"));
        // A key never equals the raw object it wraps.
        assertNotEquals(new ObjectKey("a"), "a");
        // A null model is refused when the key is built.
        assertThrows(NullPointerException.class, () -> new ObjectKey(null));

        MessageDigest keyed = MessageDigest.getInstance("SHA-256");
        new ObjectKey(42).updateDiskCacheKey(keyed);
        // The disk-cache key of ObjectKey(42) has to hash exactly like the UTF-8 text "42".
        assertArrayEqualsDigest("42", keyed);
        MessageDigest empty = MessageDigest.getInstance("SHA-256");
        EmptySignature.getInstance().updateDiskCacheKey(empty);
        // EmptySignature has to feed nothing into the digest.
        assertArrayEqualsDigest("", empty);
        assertSame(EmptySignature.getInstance(), EmptySignature.getInstance());

        // One shared policy instance comes back whatever the data source, first-resource flag or
        // type parameter.
        assertSame(EmptyPolicy.getFactory().build(DataSource.LOCAL, true),
                EmptyPolicy.<String>getFactory().build(DataSource.REMOTE, false));
        // The policy's transition always returns false here.
        assertFalse(EmptyPolicy.getFactory().build(DataSource.LOCAL, false).transition(new Object(), null));
    }

    private static void assertArrayEqualsDigest(String text, MessageDigest digest) throws Exception {
        // Compares the digests as printed arrays, so a failure shows both byte lists.
        assertEquals(java.util.Arrays.toString(MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))),
                java.util.Arrays.toString(digest.digest()));
    }
}
