/*
 * Theme picker screen with twenty theme rows, a night mode switch, and a native ad at the bottom;
 * each row pairs a label with a tick image. onCreate applies the saved theme before inflating,
 * starts the ad load, and looks up every row. It then sets the ticks: with night mode on all ticks
 * are hidden, and otherwise only the saved theme's tick is made visible. Each label click goes to
 * ThemeItemClickListener with its tick and its theme number from 1 to 20, and switch changes go to
 * ThemeSwitchCheckListener. Up and Back both leave through onBackPressed with the back transition.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import quavevex.maxplayer.hdvideoplayer.Quavevex_Splash.AdIds;
import quavevex.maxplayer.hdvideoplayer.R;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.ActivityTransitions;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.AppPreferences;

public class saxvideoplayer_ThemeSelectActivity extends AppCompatActivity {
    /**
     * Tick images, where tick n marks theme n; showSelectedTick only ever makes one of them
     * visible, so the others keep whatever visibility the layout or an earlier call left.
     */
    ImageView themeTick1,
            themeTick2,
            themeTick3,
            themeTick4,
            themeTick5,
            themeTick6,
            themeTick7,
            themeTick8,
            themeTick9,
            themeTick10,
            themeTick11,
            themeTick12,
            themeTick13,
            themeTick14,
            themeTick15,
            themeTick16,
            themeTick17,
            themeTick18,
            themeTick19,
            themeTick20;
    /**
     * Clickable theme labels; in onCreate, label n is paired with tick n and theme number n.
     */
    TextView themeLabel1,
            themeLabel2,
            themeLabel3,
            themeLabel4,
            themeLabel5,
            themeLabel6,
            themeLabel7,
            themeLabel8,
            themeLabel9,
            themeLabel10,
            themeLabel11,
            themeLabel12,
            themeLabel13,
            themeLabel14,
            themeLabel15,
            themeLabel16,
            themeLabel17,
            themeLabel18,
            themeLabel19,
            themeLabel20;

    /**
     * Set in onCreate, where its checked state is seeded from the stored night mode flag.
     */
    public Switch nightModeSwitch;
    RelativeLayout rootLayout;
    public AppPreferences settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        settings = new AppPreferences(this);
        // Uses applyTheme, whereas the base screen uses applyAlternateTheme, and runs before
        // super.onCreate so that the inflated views take the saved theme.
        settings.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quavevex_media_activity_theme_select);

        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);

        // The ad load starts before the rows are set up; its callback fills bottomAdLayout later,
        // independently of the theme ticks.
        loadNativeAd((LinearLayout) findViewById(R.id.bottomAdLayout));

        // Label n and tick n come from the matching ids themeN and themeNTick, and bindThemeClick
        // relies on that pairing.
        themeLabel1 = (TextView) findViewById(R.id.theme1);
        themeLabel2 = (TextView) findViewById(R.id.theme2);
        themeLabel3 = (TextView) findViewById(R.id.theme3);
        themeLabel4 = (TextView) findViewById(R.id.theme4);
        themeLabel5 = (TextView) findViewById(R.id.theme5);
        themeLabel6 = (TextView) findViewById(R.id.theme6);
        themeLabel7 = (TextView) findViewById(R.id.theme7);
        themeLabel8 = (TextView) findViewById(R.id.theme8);
        themeLabel9 = (TextView) findViewById(R.id.theme9);
        themeLabel10 = (TextView) findViewById(R.id.theme10);
        themeLabel11 = (TextView) findViewById(R.id.theme11);
        themeLabel12 = (TextView) findViewById(R.id.theme12);
        themeLabel13 = (TextView) findViewById(R.id.theme13);
        themeLabel14 = (TextView) findViewById(R.id.theme14);
        themeLabel15 = (TextView) findViewById(R.id.theme15);
        themeLabel16 = (TextView) findViewById(R.id.theme16);
        themeLabel17 = (TextView) findViewById(R.id.theme17);
        themeLabel18 = (TextView) findViewById(R.id.theme18);
        themeLabel19 = (TextView) findViewById(R.id.theme19);
        themeLabel20 = (TextView) findViewById(R.id.theme20);

        themeTick1 = (ImageView) findViewById(R.id.theme1Tick);
        themeTick2 = (ImageView) findViewById(R.id.theme2Tick);
        themeTick3 = (ImageView) findViewById(R.id.theme3Tick);
        themeTick4 = (ImageView) findViewById(R.id.theme4Tick);
        themeTick5 = (ImageView) findViewById(R.id.theme5Tick);
        themeTick6 = (ImageView) findViewById(R.id.theme6Tick);
        themeTick7 = (ImageView) findViewById(R.id.theme7Tick);
        themeTick8 = (ImageView) findViewById(R.id.theme8Tick);
        themeTick9 = (ImageView) findViewById(R.id.theme9Tick);
        themeTick10 = (ImageView) findViewById(R.id.theme10Tick);
        themeTick11 = (ImageView) findViewById(R.id.theme11Tick);
        themeTick12 = (ImageView) findViewById(R.id.theme12Tick);
        themeTick13 = (ImageView) findViewById(R.id.theme13Tick);
        themeTick14 = (ImageView) findViewById(R.id.theme14Tick);
        themeTick15 = (ImageView) findViewById(R.id.theme15Tick);
        themeTick16 = (ImageView) findViewById(R.id.theme16Tick);
        themeTick17 = (ImageView) findViewById(R.id.theme17Tick);
        themeTick18 = (ImageView) findViewById(R.id.theme18Tick);
        themeTick19 = (ImageView) findViewById(R.id.theme19Tick);
        themeTick20 = (ImageView) findViewById(R.id.theme20Tick);

        nightModeSwitch = (Switch) findViewById(R.id.nightModeSwitch);
        // Night mode overrides the colour themes: while it is on no tick shows, and while it is
        // off the saved theme's tick shows.
        if (settings.getNightMode()) {
            nightModeSwitch.setChecked(true);
            hideAllTicks();
        } else {
            nightModeSwitch.setChecked(false);
            showSelectedTick();
        }
        // The listener is attached after setChecked, so seeding the switch above does not fire it.
        nightModeSwitch.setOnCheckedChangeListener(new ThemeSwitchCheckListener(this));

        // Integer.valueOf boxes each theme number for its listener; for example, the fifth label
        // receives themeTick5 and 5.
        bindThemeClick(themeLabel1, themeTick1, Integer.valueOf(1));
        bindThemeClick(themeLabel2, themeTick2, Integer.valueOf(2));
        bindThemeClick(themeLabel3, themeTick3, Integer.valueOf(3));
        bindThemeClick(themeLabel4, themeTick4, Integer.valueOf(4));
        bindThemeClick(themeLabel5, themeTick5, Integer.valueOf(5));
        bindThemeClick(themeLabel6, themeTick6, Integer.valueOf(6));
        bindThemeClick(themeLabel7, themeTick7, Integer.valueOf(7));
        bindThemeClick(themeLabel8, themeTick8, Integer.valueOf(8));
        bindThemeClick(themeLabel9, themeTick9, Integer.valueOf(9));
        bindThemeClick(themeLabel10, themeTick10, Integer.valueOf(10));
        bindThemeClick(themeLabel11, themeTick11, Integer.valueOf(11));
        bindThemeClick(themeLabel12, themeTick12, Integer.valueOf(12));
        bindThemeClick(themeLabel13, themeTick13, Integer.valueOf(13));
        bindThemeClick(themeLabel14, themeTick14, Integer.valueOf(14));
        bindThemeClick(themeLabel15, themeTick15, Integer.valueOf(15));
        bindThemeClick(themeLabel16, themeTick16, Integer.valueOf(16));
        bindThemeClick(themeLabel17, themeTick17, Integer.valueOf(17));
        bindThemeClick(themeLabel18, themeTick18, Integer.valueOf(18));
        bindThemeClick(themeLabel19, themeTick19, Integer.valueOf(19));
        bindThemeClick(themeLabel20, themeTick20, Integer.valueOf(20));
        setTitle("Themes");
        // getSupportActionBar returns null when the theme provides no action bar, so Up is enabled
        // only when a bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }

    /**
     * Builds an AdLoader for the native ad unit. ThemeNativeAdLoadedListener receives the loaded
     * ad along with the target layout, default VideoOptions are attached through NativeAdOptions,
     * and ThemeNativeAdListener receives the load events. Each call issues a fresh request.
     */
    public void loadNativeAd(LinearLayout bottomAdLayout) {
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, AdIds.nativeAdUnitId);
        builder.forUnifiedNativeAd(new ThemeNativeAdLoadedListener(this, bottomAdLayout));
        com.google.android.gms.ads.VideoOptions adOptions = new com.google.android.gms.ads.VideoOptions.Builder().build();
        com.google.android.gms.ads.formats.NativeAdOptions.Builder optionsBuilder = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(adOptions);
        builder.withNativeAdOptions(optionsBuilder.build());
        builder.withAdListener(new ThemeNativeAdListener(this));
        builder.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up button is handled like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Control falls through to super even after Up is handled, and the superclass result is
        // what gets returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The back transition is applied after the activity has been asked to finish, so it
        // belongs to this screen closing.
        ActivityTransitions.applyBackTransition(this);
    }

    /**
     * Each label gets its own listener carrying its tick and theme number, so one handler class
     * serves all twenty rows.
     */
    public void bindThemeClick(TextView textView, ImageView imageView, Integer integer) {
        textView.setOnClickListener(new ThemeItemClickListener(this, imageView, integer));
    }

    /**
     * Called when night mode is on; GONE also removes the ticks from the row layout.
     */
    public void hideAllTicks() {
        themeTick1.setVisibility(View.GONE);
        themeTick2.setVisibility(View.GONE);
        themeTick3.setVisibility(View.GONE);
        themeTick4.setVisibility(View.GONE);
        themeTick5.setVisibility(View.GONE);
        themeTick6.setVisibility(View.GONE);
        themeTick7.setVisibility(View.GONE);
        themeTick8.setVisibility(View.GONE);
        themeTick9.setVisibility(View.GONE);
        themeTick10.setVisibility(View.GONE);
        themeTick11.setVisibility(View.GONE);
        themeTick12.setVisibility(View.GONE);
        themeTick13.setVisibility(View.GONE);
        themeTick14.setVisibility(View.GONE);
        themeTick15.setVisibility(View.GONE);
        themeTick16.setVisibility(View.GONE);
        themeTick17.setVisibility(View.GONE);
        themeTick18.setVisibility(View.GONE);
        themeTick19.setVisibility(View.GONE);
        themeTick20.setVisibility(View.GONE);
    }

    /**
     * Compares the saved theme with 1 through 20 in turn and makes only the matching tick visible;
     * for example, a stored 7 shows themeTick7. No other tick is changed here.
     */
    public void showSelectedTick() {
        ImageView imageView;
        if (settings.getTheme() == 1) {
            imageView = themeTick1;
        } else if (settings.getTheme() == 2) {
            imageView = themeTick2;
        } else if (settings.getTheme() == 3) {
            imageView = themeTick3;
        } else if (settings.getTheme() == 4) {
            imageView = themeTick4;
        } else if (settings.getTheme() == 5) {
            imageView = themeTick5;
        } else if (settings.getTheme() == 6) {
            imageView = themeTick6;
        } else if (settings.getTheme() == 7) {
            imageView = themeTick7;
        } else if (settings.getTheme() == 8) {
            imageView = themeTick8;
        } else if (settings.getTheme() == 9) {
            imageView = themeTick9;
        } else if (settings.getTheme() == 10) {
            imageView = themeTick10;
        } else if (settings.getTheme() == 11) {
            imageView = themeTick11;
        } else if (settings.getTheme() == 12) {
            imageView = themeTick12;
        } else if (settings.getTheme() == 13) {
            imageView = themeTick13;
        } else if (settings.getTheme() == 14) {
            imageView = themeTick14;
        } else if (settings.getTheme() == 15) {
            imageView = themeTick15;
        } else if (settings.getTheme() == 16) {
            imageView = themeTick16;
        } else if (settings.getTheme() == 17) {
            imageView = themeTick17;
        } else if (settings.getTheme() == 18) {
            imageView = themeTick18;
        } else if (settings.getTheme() == 19) {
            imageView = themeTick19;
        } else if (settings.getTheme() != 20) {
            return;
        } else {
            imageView = themeTick20;
        }
        imageView.setVisibility(View.VISIBLE);
    }
}
