/*
 * Lists the device's video folders in a grid and loads ads around them. VideoLoadTask queries
 * MediaStore off the main thread with one row per folder, builds one map per folder in videos, and
 * sorts them by their "timestamp" entry. It then copies them into gridItems with null gaps and
 * hands that list to VideoGridAdapter. onCreate starts the scan only once storage permissions are
 * held. Otherwise the request goes through onRequestPermissionsResult, and onActivityResult with
 * code 200 checks again. loadTask holds the latest scan so onDestroy can cancel it and close its
 * dialog.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.VideoGridAdapter;
import quavevex.maxplayer.hdvideoplayer.Quavevex_Splash.AdIds;
import quavevex.maxplayer.hdvideoplayer.R;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.LoadingDialog;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.MapKeyComparator;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.MediaUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class saxvideoplayer_VideoListActivity extends saxvideoplayer_BaseActivity {
    /**
     * Width of one grid column, as returned by MediaUtils.getColumnWidth in onCreate; it is
     * static, so every instance shares and overwrites it.
     */
    public static float columnWidthDp;

    public RecyclerView videoList;
    private VideoLoadTask loadTask;
    /**
     * One map per folder from the latest scan, sorted in place after reading; onPreExecute clears
     * it before each scan.
     */
    public final java.util.ArrayList<HashMap<String, String>> videos = new ArrayList<>();
    /**
     * The adapter's list: the entries of videos with null gaps inserted, so its positions do not
     * match those of videos.
     */
    public final java.util.ArrayList<HashMap<String, String>> gridItems = new ArrayList<>();
    /**
     * Only read here: onActivityResult rescans only when it is true, and onCreate only when it is
     * false.
     */
    public boolean loadStarted = false;

    /**
     * Runs one folder scan: it shows a blocking dialog on the UI thread, reads MediaStore in the
     * background, and fills the grid back on the UI thread.
     */
    private class VideoLoadTask extends AsyncTask<String, Void, String> {
        private ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            saxvideoplayer_VideoListActivity.this.videos.clear();
            // It is not cancelable, so the user cannot dismiss it while the scan runs.
            this.progressDialog = new ProgressDialog(saxvideoplayer_VideoListActivity.this);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            if (this.progressDialog.getWindow() != null) {
                // A ColorDrawable of 0 is fully transparent, so only progress_layout shows.
                this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            // Called after show so that the custom layout replaces the content the dialog sets up
            // when it is created.
            this.progressDialog.setContentView(R.layout.progress_layout);
        }

        @Override
        public String doInBackground(String... params) {
            try {
                // the selection closes the WHERE clause early so that rows are grouped by folder
                Cursor query = saxvideoplayer_VideoListActivity.this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_display_name", "date_modified"}, "_data IS NOT NULL) GROUP BY (bucket_display_name", null, null);
                try {
                    while (query != null && query.moveToNext()) {
                        // getColumnIndexOrThrow throws if a column is absent; that lands in the
                        // catch below and becomes the toast text.
                        String path = query.getString(query.getColumnIndexOrThrow("_data"));
                        String bucketName = query.getString(query.getColumnIndexOrThrow("bucket_display_name"));
                        String dateModified = query.getString(query.getColumnIndexOrThrow("date_modified"));
                        saxvideoplayer_VideoListActivity activity = saxvideoplayer_VideoListActivity.this;
                        // Each folder row yields one item whose thumbnail MediaUtils looks up by
                        // folder name.
                        activity.videos.add(MediaUtils.createVideoItem(bucketName, path, dateModified, MediaUtils.getBucketThumbnail(activity.getApplicationContext(), bucketName), null));
                    }
                } finally {
                    if (query != null) {
                        query.close();
                    }
                }
                // The comparator compares the "timestamp" entries of the maps in "dsc" mode; rows
                // read before any failure are left unsorted.
                Collections.sort(saxvideoplayer_VideoListActivity.this.videos, new MapKeyComparator("timestamp", "dsc"));
            } catch (Throwable e) {
                // The failure goes to onPostExecute, which shows it over what was read.
                return e.toString();
            }
            // An empty string means success; onPostExecute shows a toast only for a non-empty
            // result.
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            for (int i = 0; i < saxvideoplayer_VideoListActivity.this.videos.size(); i++) {
                // a null placeholder goes before every fourth video
                if (i % 4 == 0 && i != 0) {
                    saxvideoplayer_VideoListActivity.this.gridItems.add(null);
                }
                saxvideoplayer_VideoListActivity.this.gridItems.add(saxvideoplayer_VideoListActivity.this.videos.get(i));
            }
            saxvideoplayer_VideoListActivity activity = saxvideoplayer_VideoListActivity.this;
            // This runs even when the scan failed, so the grid shows whatever rows were read.
            activity.videoList.setAdapter(new VideoGridAdapter(activity, activity.gridItems));
            // onDestroy cancels a running scan, so this never runs after the activity is gone.
            this.progressDialog.dismiss();
            if (!result.isEmpty()) {
                Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
            }
        }
    }


    public void loadNativeAd(LinearLayout linearLayout) {
        // The ad unit comes from AdIds; NativeAdPopulator receives the target layout to handle a
        // loaded ad.
        com.google.android.gms.ads.AdLoader.Builder adLoader = new com.google.android.gms.ads.AdLoader.Builder(this, AdIds.nativeAdUnitId);
        adLoader.forUnifiedNativeAd(new NativeAdPopulator(saxvideoplayer_VideoListActivity.this, linearLayout));
        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder().build();
        // Only the default video options are set; no other native ad option is changed.
        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptionsBuilder = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        adLoader.withNativeAdOptions(adOptionsBuilder.build());

        adLoader.withAdListener(new NativeAdListener(saxvideoplayer_VideoListActivity.this));

        // Sends a single request; the results reach NativeAdPopulator and NativeAdListener.
        adLoader.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }



    /**
     * The dialog blocks input until the interstitial listener dismisses it; the folder name goes
     * through to that listener.
     */
    public void showInterstitialAd(final String folderName) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");
        final com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AdIds.interstitialAdUnitId);
        mInterstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new InterstitialGridListener(saxvideoplayer_VideoListActivity.this, mInterstitialAd, loadingDialog, folderName));
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Code 200 is a result this activity handles; other codes go only to the superclass.
        if (requestCode == 200) {
            String[] strArr = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            if (!MediaUtils.hasPermissions(this, strArr)) {
                ActivityCompat.requestPermissions(this, strArr, 1);
            } else if (this.loadStarted) {
                // With night mode on, the activity turns it off and recreates itself instead of
                // scanning again here.
                if (settings.getNightMode()) {
                    settings.setNightMode(Boolean.valueOf(false));
                    recreate();
                } else {
                    this.loadTask = new VideoLoadTask();
                    this.loadTask.execute(new String[0]);
                }
            }
        }
        // Always runs, whichever branch was taken above.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent and then added at index 0, so it sits before the drawer
        // layout's other children.
        View view = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.activity_video_list, null, false);
        this.drawerLayout.addView(view, 0);
        this.navigationView.setCheckedItem(R.id.nav_videos);
        this.videoList = (RecyclerView) view.findViewById(R.id.video_list);
        this.videoList.setHasFixedSize(true);
        // The grid always has two spans; VideoListSpanSizeLookup decides how many each position
        // takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new VideoListSpanSizeLookup(this));
        this.videoList.setLayoutManager(gridLayoutManager);
        // Pixel width divided by densityDpi/160 gives the width in dp, then by the column setting.
        // Example: 1080 px at 480 dpi is 1080 / 3.0 = 360 dp; with 2 columns, 180 is passed on.
        columnWidthDp = MediaUtils.getColumnWidth(((float) getResources().getDisplayMetrics().widthPixels) / (((float) getApplicationContext().getResources().getDisplayMetrics().densityDpi) / 160.0f) / settings.getColumnNo().intValue(), getApplicationContext());
        String[] strArr = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (!MediaUtils.hasPermissions(this, strArr)) {
            // Request code 1 is the only one onRequestPermissionsResult acts on.
            ActivityCompat.requestPermissions(this, strArr, 1);
        } else if (!this.loadStarted) {
            this.loadTask = new VideoLoadTask();
            this.loadTask.execute(new String[0]);
        }
    }

    @Override
    public void onDestroy() {
        // A scan still running is cancelled, so neither it nor its dialog outlives the activity.
        if (this.loadTask != null) {
            // cancel(true) stops onPostExecute from running; the dialog is dismissed here because
            // that method would have closed it.
            this.loadTask.cancel(true);
            this.loadTask.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onMenuOpened(int i, Menu menu) {
        return super.onMenuOpened(i, menu);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Results for other request codes are ignored after the superclass sees them.
        if (i != 1) {
            return;
        }
        String str = "Permission not granted. Kindly grant permission from settings.";
        String str2 = "android.permission.READ_EXTERNAL_STORAGE";
        String str3 = "Storage permission";

        // Only the first result is checked; 0 is PackageManager.PERMISSION_GRANTED.
        if (iArr.length > 0 && iArr[0] == 0) {
            this.loadTask = new VideoLoadTask();
            this.loadTask.execute(new String[0]);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(saxvideoplayer_VideoListActivity.this, str2)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(saxvideoplayer_VideoListActivity.this);
            builder.setTitle(str3);

            builder.setMessage("This permission is needed to play videos");
            builder.setPositiveButton("Grant", new PermissionRequestClickListener(saxvideoplayer_VideoListActivity.this));
            builder.setCancelable(false);
            android.app.AlertDialog create = builder.create();
            create.show();
            // Button -1 is the positive button, and unit 2 is scaled pixels, so "Grant" is drawn
            // at 18sp.
            create.getButton(-1).setTextSize(2, 18.0f);
        } else {
            // Reached when permission was denied and no rationale is to be shown; only a toast
            // pointing to settings appears.
            Toast.makeText(getBaseContext(), str, Toast.LENGTH_SHORT).show();
        }
    }


}
