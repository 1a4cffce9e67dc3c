package quavevex.maxplayer.hdvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way Android does (the manifest's launcher, AppController as the Application)
 * with the config server stand-in on a free loopback port, and follows it from the splash to the
 * next screen, printing each screen and saving it as target/screens/N-Activity.png. Not part of
 * the test run: `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        HttpServer server = TestSupport.startServer(new File("stubs/configserver"));
        try {
            Context app = RuntimeEnvironment.getApplication();
            // The manifest's launcher activity, as a tap on the app icon would start it.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Two screens: the launcher and the one it starts; after the last there is nothing to
            // wait for.
            for (int screen = 1; screen <= 2; screen++) {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                // The intent is passed on so each activity sees what the previous screen sent.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                show(activity, screen);
                if (screen < 2) {
                    intent = TestSupport.nextStarted(activity);
                }
            }
        } finally {
            server.stop(0);
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Without measure and layout the decor view has no size and draws nothing; a fixed 480 by
        // 800 gives the same image on every run.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // ARGB_8888 takes 4 bytes a pixel: 480 × 800 × 4 = 1,536,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getName() + " (" + png + ")");
        System.out.print(TestSupport.texts(root));
    }
}
