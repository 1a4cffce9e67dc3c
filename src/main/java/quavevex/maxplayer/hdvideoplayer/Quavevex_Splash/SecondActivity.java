/*
 * Runs the main menu screen. On creation it loads a native ad into the ad_view layout, asks for
 * storage and network permissions on API 23 and later when any is missing, and gives each of six
 * menu rows a click listener that holds this activity. It also has helpers for sharing the
 * launcher icon with a store link, opening a store URL, and showing an interstitial behind a
 * loading dialog. Back either exits at once or needs a second press within two seconds, depending
 * on AdIds.exitWithoutPrompt.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.ACCESS_WIFI_STATE;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import quavevex.maxplayer.hdvideoplayer.R;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;

public class SecondActivity extends AppCompatActivity {


    RelativeLayout shareLayout, rateLayout, moreAppsLayout, privacyLayout, feedbackLayout, exitLayout;

    /**
     * Holds the last shared image URI, set by shareImage.
     */
    private Uri imageUri;

   /**
    * Two-press exit flag, cleared by ExitPromptResetRunnable two seconds after it is set.
    */
   boolean backPressed = false;

    @SuppressLint("NewApi")
    final void shareImage() {

        // The launcher drawable is decoded and written as a PNG to image.png in the external cache
        // directory, overwriting any earlier copy.
        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher);
        File sd = this.getExternalCacheDir();

        File myTempImageFile = new File(sd + "/image.png");

        try {

            // Any write failure is rethrown unchecked, which ends the share by crashing instead of
            // sending without the image; the stream is closed first.
            try (FileOutputStream out = new FileOutputStream(myTempImageFile)) {

                // The quality value 100 is ignored for PNG, which is lossless.
                icon.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }


        Intent share = new Intent(Intent.ACTION_SEND);

        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + getPackageName());

        // From API 23 the file is shared as a content URI from the FileProvider registered under
        // the package name plus ".provider"; older versions pass a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            imageUri = FileProvider.getUriForFile(this,  getPackageName() + ".provider", myTempImageFile);

        } else {

            imageUri = Uri.fromFile(myTempImageFile);
        }

        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(share, "Share Image using"));

    }

    /**
     * Builds a loader for AdIds.nativeAdUnitId. NativeAdViewPopulator receives the loaded ad
     * together with the target layout, and NativeAdListener receives load events; default video
     * options are attached before the single request is sent.
     */
    public void loadNativeAd(final LinearLayout linearLayout) {



// Instantiate an AdLoader.Builder with your native ad unit ID.

        AdLoader.Builder builder = new AdLoader.Builder(this, AdIds.nativeAdUnitId);

        builder.forUnifiedNativeAd(new NativeAdViewPopulator(this, linearLayout));

        VideoOptions builder2 = new VideoOptions.Builder()
                .build();


        NativeAdOptions.Builder adLpOptionsBuilder =
                new NativeAdOptions.Builder();

        adLpOptionsBuilder.setVideoOptions(builder2);

        builder.withNativeAdOptions(adLpOptionsBuilder.build());

        builder.withAdListener(new NativeAdListener(this));



// make a request and load

        AdRequest request3 = new AdRequest.Builder()
                .build();

        AdLoader adLoader = builder.build();
        // loadAd returns immediately, and the populator runs later when an ad arrives.
        adLoader.loadAd(request3);

    }


    /**
     * Opens any URL with ACTION_VIEW and shows a toast when no app can handle it; the toast text
     * assumes a store link.
     */
    public void openStoreLink(String url) {
        Uri uri = Uri.parse(url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG)
                    .show();
        }


    }

    /**
     * Follows the same flow as LetsGoActivity's version but uses InterstitialAdListener, which
     * defines what happens on close or failure.
     */
    public void showInterstitialAd() {

        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");

        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdIds.interstitialAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        // The listener is set after loadAd; the load completes asynchronously, so the callback
        // still reaches it.
        interstitialAd.setAdListener(new InterstitialAdListener(this, interstitialAd, loadingDialog));

    }

    @Override
    public void onBackPressed() {

        // With exitWithoutPrompt set, back simply finishes this activity and no second press is
        // needed.
        if (!AdIds.exitWithoutPrompt) {

            if (backPressed) {
                super.onBackPressed();
            } else {
                backPressed = true;
                Toast.makeText(SecondActivity.this, "click back again to exit", Toast.LENGTH_SHORT).show();

                // The flag resets after two seconds; a second press within that window calls
                // super.onBackPressed.
                new Handler().postDelayed(new ExitPromptResetRunnable(this), 2000);
            }
        } else {
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);




        setContentView(R.layout.activity_main);


        loadNativeAd((LinearLayout) findViewById(R.id.ad_view));

        // Runtime permissions exist from API 23, and below that they are granted at install.
        // INTERNET, ACCESS_NETWORK_STATE and ACCESS_WIFI_STATE are normal permissions, so usually
        // only the storage ones raise a prompt.
        if (Build.VERSION.SDK_INT >= 23) {
            // Marshmallow+
            if ((ContextCompat.checkSelfPermission(getApplicationContext(),
                    READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(getApplicationContext(),
                            WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(getApplicationContext(),
                            INTERNET) != PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(getApplicationContext(),
                            ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(getApplicationContext(),
                            ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED)



                    ) {

                // Request code 10; this class does not override onRequestPermissionsResult, so the
                // user's answer is not acted on here.
                ActivityCompat.requestPermissions(SecondActivity.this,
                        new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, INTERNET, ACCESS_NETWORK_STATE, ACCESS_WIFI_STATE}, 10);
            }
        }

        shareLayout = findViewById(R.id.sharemilayout);
        rateLayout = findViewById(R.id.rateappmilayout);
        moreAppsLayout = findViewById(R.id.moreappsmilayout);
        privacyLayout = findViewById(R.id.moremilayout);
        feedbackLayout = findViewById(R.id.helpandfeedbackmilayout);
        exitLayout = findViewById(R.id.exitmilayout);


        // Each listener class is built with this activity, and what a tap does is defined in that
        // class.
        shareLayout.setOnClickListener(new DeveloperPageClickListener(this));

        rateLayout.setOnClickListener(new WebActivityClickListener(this));


        moreAppsLayout.setOnClickListener(new ShareImageClickListener(this));

        privacyLayout.setOnClickListener(new RateAppClickListener(this));

        feedbackLayout.setOnClickListener(new VideoListClickListener(this));


        exitLayout.setOnClickListener(new ExitClickListener(this));
    }



}
