/*
 * Robolectric tests for the main menu screen: each menu row's started intent, the in-app web page,
 * the native ad layout filler and back handling. start() sets the ad unit and grants the
 * permissions, and click() taps a row and returns the intent it started. The native ad test
 * reaches NativeAdViewPopulator by reflection and feeds it hand-built UnifiedNativeAd objects from
 * ad() and image().
 */
package quavevex.maxplayer.hdvideoplayer;

import static android.Manifest.permission.*;
import static android.content.Intent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static quavevex.maxplayer.hdvideoplayer.TestSupport.*;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.*;
import android.os.Looper;
import android.view.View;
import android.webkit.*;
import android.widget.*;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.util.*;

import quavevex.maxplayer.hdvideoplayer.Quavevex_Splash.*;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity.saxvideoplayer_VideoListActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Started with the intent the home screen sends. */
    static SecondActivity start() {
        AdIds.interstitialAdUnitId = "unit";
        return TestSupport.start(SecondActivity.class, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE,
                INTERNET, ACCESS_NETWORK_STATE, ACCESS_WIFI_STATE);
    }

    static Intent click(SecondActivity menu, int row) {
        menu.findViewById(row).performClick();
        // nextStarted returns the intent of the activity the click started.
        return nextStarted(menu);
    }

    @Test
    public void eachRowStartsItsJob() throws Exception {
        SecondActivity menu = start();
        String store = "play.google.com/store/apps/", pkg = menu.getPackageName();
        // By the code, sharemilayout opens the developer page on the web, while moremilayout opens
        // this app's market page.
        assertEquals("https://" + store + "developer?id=Example+Studio", click(menu, R.id.sharemilayout).getDataString());
        assertEquals("market://details?id=" + pkg, click(menu, R.id.moremilayout).getDataString());
        assertEquals(WebActivity.class.getName(), click(menu, R.id.rateappmilayout).getComponent().getClassName());
        // moreappsmilayout starts a chooser around an image share that carries the store link as
        // text and a PNG written to the external cache, exposed through the app's provider.
        Intent chooser = click(menu, R.id.moreappsmilayout), share = chooser.getParcelableExtra(EXTRA_INTENT);
        assertEquals(ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", share.getType());
        assertEquals("https://" + store + "details?id=" + pkg, share.getStringExtra(EXTRA_TEXT));
        assertEquals("content://" + pkg + ".provider/cache/image.png", share.getParcelableExtra(EXTRA_STREAM).toString());
        byte[] png = Files.readAllBytes(new File(menu.getExternalCacheDir(), "image.png").toPath());
        // The shared PNG decodes to an image 48 pixels wide.
        assertEquals(48, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
        assertEquals(saxvideoplayer_VideoListActivity.class.getName(),
                click(menu, R.id.helpandfeedbackmilayout).getComponent().getClassName());

        // Now that unresolvable intents fail, the two store rows show a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int row : new int[] {R.id.sharemilayout, R.id.moremilayout}) {
            // The reset lets each row's toast be checked on its own.
            ShadowToast.reset();
            menu.findViewById(row).performClick();
            assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        }
        // Exit finishes the screen and starts nothing, even after the looper runs posted tasks.
        menu.findViewById(R.id.exitmilayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void webPageKeepsWebLinksSendsOthersOut() {
        SecondActivity menu = start();
        // The rate row's intent opens WebActivity, whose only content child is the WebView.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, click(menu, R.id.rateappmilayout)).setup().get();
        WebView page = (WebView) ((FrameLayout) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(AdIds.webUrl, shadowOf(page).getLastLoadedUrl());
        WebViewClient client = shadowOf(page).getWebViewClient();
        // An http link stays in the page; false means the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(page, "http://127.0.0.1/page"));
        assertNull(shadowOf(web).getNextStartedActivity());
        // Other schemes return true and are handed out as an ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(page, "mailto:help@example.com"));
        Intent view = shadowOf(web).getNextStartedActivity();
        assertEquals(ACTION_VIEW + "mailto:help@example.com", view.getAction() + view.getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app takes it: no crash
        // With no app to take the link, the client shows a toast and still reports the link as
        // handled.
        assertTrue(client.shouldOverrideUrlLoading(page, "mailto:help@example.com"));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
        // A load error shows its description as a toast.
        client.onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "http://x.invalid/");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeAdFillsSlotHidingMissingAssets() throws Exception {
        SecondActivity menu = start();
        LinearLayout slot = menu.findViewById(R.id.ad_view);
        // The class is found by name in AdIds' package, and its first declared constructor takes
        // the activity and the slot.
        Constructor<?> make = Class.forName(AdIds.class.getPackage().getName() + ".NativeAdViewPopulator")
                .getDeclaredConstructors()[0];
        make.setAccessible(true);
        var populator = (UnifiedNativeAd.OnUnifiedNativeAdLoadedListener) make.newInstance(menu, slot);
        // Two distinct drawables let assertSame tell which one each ImageView got.
        Drawable icon = new ColorDrawable(1), picture = new ColorDrawable(2);

        // A video ad with every asset shows all texts, and the still image view is gone.
        populator.onUnifiedNativeAdLoaded(ad(true, icon, picture));
        assertEquals("Ad\nTitle\nMaker\nBody\nFree\nStore\nGet\n", texts(slot));
        assertSame(icon, ((ImageView) slot.findViewById(R.id.ad_app_icon)).getDrawable());
        assertEquals(View.GONE, slot.findViewById(R.id.ad_image).getVisibility());

        // The second ad replaces the first, so the slot keeps one child; without an icon,
        // advertiser, price or store, those views vanish, the still image shows the picture and
        // the media view is gone.
        populator.onUnifiedNativeAdLoaded(ad(false, null, picture));
        assertEquals(1, slot.getChildCount());
        assertEquals("Ad\nTitle\nBody\nGet\n", texts(slot));
        assertSame(picture, ((ImageView) slot.findViewById(R.id.ad_image)).getDrawable());
        assertEquals(View.GONE, slot.findViewById(R.id.ad_media).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.ad_app_icon).getVisibility());
    }

    /** An ad with every asset, or (no icon) the required ones only. */
    static UnifiedNativeAd ad(boolean video, Drawable icon, Drawable picture) {
        // A null icon picks the ad with only a headline, body, call to action and images.
        boolean all = icon != null;
        return new UnifiedNativeAd() {
            public String getAdvertiser() { return all ? "Maker" : null; }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Get"; }
            public String getHeadline() { return "Title"; }
            public NativeAd.Image getIcon() { return all ? image(icon) : null; }
            public List<NativeAd.Image> getImages() { return Collections.singletonList(image(picture)); }
            public String getPrice() { return all ? "Free" : null; }
            public Double getStarRating() { return all ? 4.5 : null; }
            public String getStore() { return all ? "Store" : null; }
            // The video argument is passed to the VideoController: the first ad in the test above
            // is built with true, the second with false.
            public VideoController getVideoController() { return new VideoController(video); }
        };
    }

    static NativeAd.Image image(Drawable drawable) {
        // Wraps a drawable as the ad image type, overriding only getDrawable.
        return new NativeAd.Image() {
            public Drawable getDrawable() { return drawable; }
        };
    }

    @Test
    public void backTwiceUnlessExitWithoutPrompt() {
        for (boolean direct : new boolean[] {false, true}) {
            // exitWithoutPrompt is set before start; with false it takes two presses with a toast
            // between, with true the first press finishes.
            AdIds.exitWithoutPrompt = direct;
            SecondActivity menu = start();
            if (!direct) {
                menu.onBackPressed();
                assertEquals("click back again to exit", ShadowToast.getTextOfLatestToast());
                assertFalse(menu.isFinishing());
            }
            menu.onBackPressed();
            assertTrue(menu.isFinishing());
        }
    }
}
