/*
 * Shows the start screen. On creation it requests storage permissions if they are missing, fetches
 * a JSON list of other apps into a three-column grid through Volley, and checks this app's package
 * and version against AdIds. That check decides whether a non-cancelable update dialog appears.
 * The start button loads an interstitial whose listener opens SecondActivity. Back must be pressed
 * twice within two seconds to leave; backPressed tracks this and a posted runnable clears it.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import quavevex.maxplayer.hdvideoplayer.R;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.LoadingDialog;

import java.util.ArrayList;

public class LetsGoActivity extends AppCompatActivity {

    private ImageView showAdButton;

    /**
     * Tag given to the app-list request in the shared queue.
     */
    public String requestTag = "string_req";

    RecyclerView recyclerView;

    GridLayoutManager layoutManager;

    /**
     * Filled by AppListResponseListener. recyclerView, layoutManager, appList and adapter are
     * package-private so that listener can reach them.
     */
    ArrayList<AppItem> appList = new ArrayList<>();
    MoreAppsAdapter adapter;

    private void loadApps() {
        // Volley delivers both listeners on the main thread, and the grid is filled only when the
        // response parses.
        StringRequest request = new StringRequest(Request.Method.GET,
                AdIds.appListUrl, new AppListResponseListener(this),
                new AppListErrorListener(this));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(request, requestTag);
    }

    private void requestStoragePermission() {

        // Request code 1 is the one onRequestPermissionsResult matches. Write comes first and read
        // second, which is the order the result array is read in.
        ActivityCompat.requestPermissions(LetsGoActivity.this,
                new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                1);
    }

    public void showUpdateDialog() {

        UpdateDialog dialogFragment = new UpdateDialog();
        dialogFragment.show(getFragmentManager(), "");


    }

    /**
     * True only when both write and read storage are granted.
     */
    public boolean hasStoragePermission() {

        return (ContextCompat.checkSelfPermission(getApplicationContext(),
                WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(getApplicationContext(),
                READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    public void checkForUpdate() {

        // A package name that differs from AdIds.packageName always shows the update dialog, with
        // no version check.
        if (!AdIds.packageName.equalsIgnoreCase(getPackageName())) {
            showUpdateDialog();
        } else {

            try {
                PackageInfo pInfo = getPackageManager()
                        .getPackageInfo(getPackageName(), 0);
                String appVersion = pInfo.versionName;

                // Versions are compared as floats. For example, versionName "1.5" against
                // latestVersion "1.6" gives 1.5 < 1.6, so the dialog shows; an equal or newer
                // version shows nothing.
                float av = Float.parseFloat(appVersion);
                float cv = Float.parseFloat(AdIds.latestVersion);

                if (Float.compare(av, cv) > 0) {

                } else if (Float.compare(av, cv) < 0) {

                    UpdateDialog dialogFragment = new UpdateDialog();
                    dialogFragment.show(getFragmentManager(), "");


                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

   /**
    * Set by the first back press and cleared two seconds later by BackPressResetRunnable.
    */
   boolean backPressed = false;

    @Override
    public void onBackPressed() {

        if (backPressed) {
            super.onBackPressed();
        } else {
            backPressed = true;
            Toast.makeText(LetsGoActivity.this, "click back again to exit", Toast.LENGTH_SHORT).show();

            // The Handler belongs to the main looper, so the reset runs on the same thread as the
            // back presses.
            new Handler().postDelayed(new BackPressResetRunnable(this), 2000);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.layout_letsgo);

        recyclerView = findViewById(R.id.moreappsrecyclerview);
        recyclerView.setFocusable(false);

        // Three columns with vertical scroll; the manager is attached only once the app list
        // arrives.
        layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);


        showAdButton = findViewById(R.id.startbutton);
        showAdButton.setOnClickListener(new ShowAdClickListener(this));

        // The permission prompt is not awaited; the list load and the update check start right
        // away.
        if (!hasStoragePermission()) {
            requestStoragePermission();
        }
        loadApps();
        checkForUpdate();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {

                    // granted reads the write permission and granted1 the read permission; both
                    // must be given.
                    boolean granted = grantResults[0]
                            == PackageManager.PERMISSION_GRANTED,
                            granted1 = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (granted && granted1) {

                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)) {

                        // A denial asks again straight away while the system still shows the
                        // prompt; after "don't ask again" it would answer at once, so it is left.
                        requestStoragePermission();

                    }


                }
                break;
            }
        }
    }

    /**
     * Each click builds a fresh InterstitialAd and loading dialog. The listener is set after
     * loadAd and either shows the ad and dismisses the dialog on load, or opens SecondActivity on
     * failure.
     */
    public void showInterstitialAd() {
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");

        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdIds.interstitialAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new InterstitialLoadListener(this, interstitialAd, loadingDialog));
    }
}
