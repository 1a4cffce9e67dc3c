/*
 * Runs the launch screen. It shows a loading animation and sends a POST for settings to
 * AdIds.settingsUrl through a new Volley queue, handled by PackageNameRequest,
 * SettingsResponseListener and SplashErrorListener. SplashProceedRunnable calls goToLetsGo only
 * while adReady is true, and goToLetsGo clears that flag so the move happens once.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mohammedalaa.gifloading.LoadingView;

import quavevex.maxplayer.hdvideoplayer.R;


public class SplashActivity extends AppCompatActivity {


    InterstitialAd interstitialAd;


    /**
     * Set true when an ad load starts and false when leaving for LetsGoActivity; posted runnables
     * check it.
     */
    boolean adReady;

    final void goToLetsGo() {

        adReady = false;
        Intent intent = new Intent(SplashActivity.this, LetsGoActivity.class);
        startActivity(intent);
        finish();
    }

    final void loadInterstitialAd() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdIds.interstitialAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // Set right after loadAd, before any result arrives, so a failure callback still leads to
        // goToLetsGo.
        adReady = true;

        interstitialAd.setAdListener(new SplashAdListener(this));

    }

    private void fetchAppConfig() {

        Request<String> request = new PackageNameRequest(this, Request.Method.POST, AdIds.settingsUrl, new SettingsResponseListener(this), new SplashErrorListener(this));


        // A 75-second timeout with one retry and backoff multiplier 1.0, so the retry's timeout
        // grows by 75000 × 1.0 to 150 seconds.
        request.setRetryPolicy(new
                        DefaultRetryPolicy
                        (75000,
                        1,
                        1.0f));


        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Back is ignored on the splash screen.
     */
    @Override
    public void onBackPressed() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.layout_splash);



        LoadingView loadingView = findViewById(R.id.loadingview);
        loadingView.showLoading();


        fetchAppConfig();
    }
}
