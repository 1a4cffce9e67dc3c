/*
 * Base screen with a toolbar, a navigation drawer, and a night mode switch embedded in the drawer
 * menu. onCreate reads preferences and applies the theme before super.onCreate, then wires the
 * drawer toggle and seeds the switch from the stored night mode flag. Drawer picks either toggle
 * night mode and rebuild the activity, load an interstitial behind a blocking loading dialog, open
 * an external store page, or open the in-app web screen. Every pick, known or not, then closes the
 * drawer.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import quavevex.maxplayer.hdvideoplayer.Quavevex_Splash.AdIds;
import quavevex.maxplayer.hdvideoplayer.Quavevex_Splash.WebActivity;
import quavevex.maxplayer.hdvideoplayer.R;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.ActivityTransitions;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.LoadingDialog;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.AppPreferences;

public class saxvideoplayer_BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    DrawerLayout drawerLayout;
    Toolbar toolbar;
    NavigationView navigationView;
    AppPreferences settings;
    SwitchCompat themeSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        settings = new AppPreferences(this);
        // The theme has to be applied before super.onCreate and setContentView; otherwise the
        // views inflate with the manifest theme.
        settings.applyAlternateTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quavevex_media_activity_base);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);


        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, 0, 0);
        drawerLayout.setDrawerListener(drawerToggle);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        drawerToggle.syncState();
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The switch lives in the action view of the dark mode menu item, so it is found there
        // rather than in the activity layout.
        View actionView = MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_dark_mode));
        themeSwitch = (SwitchCompat) actionView.findViewById(R.id.switchForActionBar);
        // Seeded from the stored flag so that the switch matches the theme applied at the top of
        // onCreate.
        themeSwitch.setChecked(settings.getNightMode());
        themeSwitch.setOnClickListener(new NightModeClickListener(this));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_dark_mode:
                // Tapping the row rather than the switch flips the switch by hand and saves the
                // new value; recreate then rebuilds the activity so that onCreate applies the
                // matching theme.
                themeSwitch.setChecked(!themeSwitch.isChecked());
                settings.setNightMode(themeSwitch.isChecked());
                recreate();
                break;
            case R.id.nav_premium:
                loadInterstitialAd();
                break;
            case R.id.nav_our_apps:
                // The link goes through openUrl, which shows a toast instead of throwing when no
                // app can open it.
                openUrl("https://play.google.com/store/apps/developer?id=Sample+Apps+Studio");
                ActivityTransitions.applyForwardTransition(this);
                break;
            case R.id.nav_web:
                startActivity(new Intent(getApplicationContext(), WebActivity.class));
                ActivityTransitions.applyForwardTransition(this);
                break;
            default:
                break;
        }
        // The drawer closes after any item, including unknown ones.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    public void openUrl(String url) {
        Uri webAddress = Uri.parse(url);
        // A plain VIEW intent lets any app that handles the URI open it; ActivityNotFoundException
        // is thrown when no such app exists.
        Intent gotoMarket = new Intent("android.intent.action.VIEW", webAddress);
        try {
            startActivity(gotoMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public void loadInterstitialAd() {
        final LoadingDialog loadingDialog = new LoadingDialog();
        // Non-cancelable, so Back cannot close the dialog while the ad loads; the listener is
        // handed the dialog together with the ad.
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");
        // Each call builds a new InterstitialAd and issues its own request, so repeated picks make
        // repeated loads.
        com.google.android.gms.ads.InterstitialAd interstitial = new com.google.android.gms.ads.InterstitialAd(this);
        interstitial.setAdUnitId(AdIds.interstitialAdUnitId);
        interstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        interstitial.setAdListener(new ThemeInterstitialAdListener(this, interstitial, loadingDialog));
    }

    @Override
    @SuppressLint({"NewApi", "WrongConstant"})
    public void onBackPressed() {
        // Back closes an open drawer first and finishes the activity only when
        // the drawer is already shut.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            finish();
        }
    }
}
