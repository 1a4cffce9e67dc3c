/*
 * Lists the videos of one MediaStore bucket, named by the intent extra "name", in a RecyclerView
 * grid with an ad cell after every four videos. LoadVideosTask queries the rows off the main
 * thread, keeps files over 20480 bytes and sorts them, then on the main thread builds gridList
 * from videoList with null placeholders and installs GridAdapter, which draws nulls as native ad
 * cells and maps as thumbnails. openVideo turns a grid position into a videoList index for
 * showInterstitialAd. Selection lives in selectionMode, selectedVideos and actionMode; when the
 * action mode ends, deleteIdle decides between dropping the selection and startDeleting, whose run
 * ends in clearSelection. Column count and info visibility are stored preferences, and changing
 * either recreates the activity.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import quavevex.maxplayer.hdvideoplayer.Quavevex_Splash.AdIds;
import quavevex.maxplayer.hdvideoplayer.R;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.ActivityTransitions;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.AppPreferences;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.LoadingDialog;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.MapKeyComparator;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class saxvideoplayer_VideosGridViewActivity extends AppCompatActivity {
    /**
     * Set by the GridAdapter constructor, which is passed this activity; Glide in onBindViewHolder
     * reads it, so it is null until the first adapter is built.
     */
    public Activity activity;

    /**
     * Must be set before hideToggleItem or showToggleItem runs, since both look the toggle item up
     * in it on every call.
     */
    public Menu actionModeMenu;

    private AppPreferences preferences;

    /**
     * Result of MediaUtils.getColumnWidth for the screen's dp width divided by the stored column
     * code; computed once in onCreate.
     */
    public float columnWidth;

    /**
     * Copy of the hide-info preference taken in onCreate; the menu flips it, saves it back and
     * recreates the activity.
     */
    public boolean hideInfo;

    public RecyclerView recyclerView;

    private Menu optionsMenu;

    private MenuItem toggleItem;
    /**
     * Bucket display name from the intent; it is both the title and the only selection argument of
     * the MediaStore query.
     */
    public java.lang.String folderName;
    /**
     * Loaded videos without ad placeholders; the index showInterstitialAd receives points into
     * this list.
     */
    public java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.String>> videoList;
    /**
     * What the adapter shows: videoList in the same order with a null entry for each ad cell.
     */
    public java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.String>> gridList;
    /**
     * While true the adapter hides every play icon and shows the selected overlay only on selected
     * videos.
     */
    public boolean selectionMode;

    public ActionMode actionMode;
    public final android.view.ActionMode.Callback actionModeCallback;
    // Vídeos selecionados (modo de seleção)
    public java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.String>> selectedVideos;
    /**
     * Created only in LoadVideosTask.onPostExecute, so it is null while loading runs.
     */
    public GridAdapter adapter;
    /**
     * Holds separate map objects with the same contents as videoList; clearSelection's remove
     * still finds entries here because HashMap equality compares contents.
     */
    public java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.String>> allVideos;
    /**
     * Bound to the looper of the thread that constructs the activity; startDeleting posts the
     * progress runnable on it.
     */
    public final Handler handler;
    private Runnable deleteRunnable;
    /**
     * True when no delete is pending; false makes onActionModeFinished start the delete, and
     * clearSelection sets it back to true once the delete has run.
     */
    public boolean deleteIdle;
    /**
     * Set by the share item before the action mode finishes, so that finishing it only drops the
     * selection.
     */
    public boolean selectionShared;

    /**
     * Starts with empty lists and deleteIdle true, so finishing the action mode drops the
     * selection until something sets deleteIdle to false.
     */
    public saxvideoplayer_VideosGridViewActivity() {
        this.folderName = "";
        this.videoList = new java.util.ArrayList<>();
        this.gridList = new java.util.ArrayList<>();
        this.selectionMode = false;
        this.actionModeCallback = new VideoActionModeCallback(this);

        this.allVideos = new java.util.ArrayList<>();

        this.handler = new Handler();

        this.deleteIdle = true;
    }

    /**
     * Picks the largest unit whose value is strictly above 1 and formats it with one decimal. 1536
     * gives 1.5 KB; exactly 1024 is not above 1 KB, so it prints 1024.0 Bytes, and 1048576 prints
     * 1024.0 KB.
     */
    public static String formatFileSize(long j) {
        double d = (double) j;
        double d2 = d / 1024.0d;
        double d3 = d2 / 1024.0d;
        double d4 = d3 / 1024.0d;
        double d5 = d4 / 1024.0d;
        java.text.DecimalFormat dec = new java.text.DecimalFormat("0.0");
        if (d5 > 1.0d) {
            return dec.format(d5) + " TB";
        } else if (d4 > 1.0d) {
            return dec.format(d4) + " GB";
        } else if (d3 > 1.0d) {
            return dec.format(d3) + " MB";
        } else if (d2 > 1.0d) {
            return dec.format(d2) + " KB";
        } else {
            return dec.format(d) + " Bytes";
        }
    }

    /**
     * Keeps, in their order, the maps whose path contains the query, both lower-cased; the input
     * list is not changed and an empty query keeps every entry.
     */
    public ArrayList<HashMap<String, String>> filterVideos(ArrayList<HashMap<String, String>> arrayList, String str) {
        str = str.toLowerCase();
        ArrayList<HashMap<String, String>> arrayList2 = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            if (((String) ((HashMap) arrayList.get(i)).get("path")).toLowerCase().contains(str)) {
                arrayList2.add(arrayList.get(i));
            }
        }
        return arrayList2;
    }

    /**
     * Each call starts a new native ad request for one container; the loaded listener gets the
     * container to fill and the ad listener gets this activity. Since onBindViewHolder calls it on
     * every bind of an ad cell, scrolling an ad back into view requests another ad.
     */
    public void loadNativeAd(LinearLayout linearLayout) {
        com.google.android.gms.ads.AdLoader.Builder adLoaderBuilder = new com.google.android.gms.ads.AdLoader.Builder(this, AdIds.nativeAdUnitId);
        adLoaderBuilder.forUnifiedNativeAd(new VideoNativeAdLoadedListener(this, linearLayout));
        com.google.android.gms.ads.formats.NativeAdOptions.Builder optionsBuilder = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(new com.google.android.gms.ads.VideoOptions.Builder().build());
        adLoaderBuilder.withNativeAdOptions(optionsBuilder.build());
        adLoaderBuilder.withAdListener(new VideoNativeAdListener(this));
        adLoaderBuilder.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Saves the column code (2, 3 or 4 for one to three columns) and marks it changed; it takes
     * effect only when the caller recreates the activity.
     */
    public void changeColumnCount(Integer num) {
        this.preferences.setColumnNo(num);
        this.preferences.setColumnChange(Boolean.valueOf(true));
    }

    /**
     * The loading dialog cannot be cancelled by the user, so it stays until code holding it
     * dismisses it; VideoInterstitialAdListener is handed the ad, that dialog and the video index
     * i.
     */
    public void showInterstitialAd(final int i) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");
        final com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(AdIds.interstitialAdUnitId);
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        interstitialAd.setAdListener(new VideoInterstitialAdListener(this, interstitialAd, loadingDialog, i));
    }

    /**
     * Does nothing outside action mode. Adds or removes the map at grid position pos by content
     * equality, then retitles: 2 selected gives "2  items", 1 gives "1  item", and 0 finishes the
     * action mode instead.
     */
    public void toggleSelection(int pos) {
        if (this.actionMode != null) {
            if (selectedVideos.contains(gridList.get(pos))) {
                selectedVideos.remove(gridList.get(pos));
            } else {
                selectedVideos.add(gridList.get(pos));
            }
            if (selectedVideos.size() > 1) {
                actionMode.setTitle(selectedVideos.size() + "  items");
            } else if (selectedVideos.size() != 1) {
                if (selectedVideos.size() == 0) {
                    actionMode.finish();
                }
            } else {
                actionMode.setTitle(selectedVideos.size() + "  item");
            }
        }
    }

    /**
     * Runs when the selection action mode ends without a share: a confirmed delete starts the
     * deleting progress, anything else leaves selection mode with nothing selected.
     */
    public void onActionModeFinished() {
        // deleteIdle false means a delete is pending, so the selection is kept for startDeleting
        // to count and remove.
        if (!this.deleteIdle) {
            startDeleting();
        } else {
            this.selectionMode = false;
            // A new list replaces the old one, and the adapter redraws every cell without
            // selection marks.
            this.selectedVideos = new ArrayList();
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Delegates to clearSelection, which drops the selected entries from all three lists and sets
     * deleteIdle back to true.
     */
    public void onProgressComplete() {
        clearSelection();
    }

    /**
     * Storage choice callbacks: external storage hides the toggle item in the action mode menu,
     * internal storage shows it again.
     */
    public void onExternalStorageItemSelected() {
        hideToggleItem();
    }

    public void onInternalStorageItemSelected() {
        showToggleItem();
    }

    /**
     * Opens the video shown at this grid position; the grid counts the ad cells, videoList does
     * not.
     */
    public void openVideo(int position) {
        // Example: with gridList [v0, v1, v2, v3, null, v4], position 5 maps to videoList index 4;
        // indexOf compares maps by content and returns the first equal one.
        showInterstitialAd(this.videoList.indexOf(this.gridList.get(position)));
    }

    public void hideToggleItem() {
        this.toggleItem = this.actionModeMenu.findItem(R.id.action_toggle);
        this.toggleItem.setVisible(false);
    }

    /**
     * The progress maximum is the selection size at this moment, so the selection must not change
     * until the ticking runnable finishes.
     */
    public void startDeleting() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        // Example: five selected videos give a bar running from 0 to 5.
        progressDialog.setMax(this.selectedVideos.size());
        progressDialog.setMessage("Deleting...");
        // Back and outside touches cannot close the dialog, so it stays up while the runnable
        // works.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        progressDialog.show();
        // A delay of 0 still queues the first tick as a message, so it runs only after
        // startDeleting returns and the dialog is shown.
        this.deleteRunnable = new ProgressTickRunnable(this, progressDialog);
        this.handler.postDelayed(this.deleteRunnable, 0);
    }

    public void showToggleItem() {
        this.toggleItem = this.actionModeMenu.findItem(R.id.action_toggle);
        this.toggleItem.setVisible(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.setResult(RESULT_OK);
        finish();
        ActivityTransitions.applyBackTransition(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Preferences and theme come before super.onCreate and setContentView, so whatever
        // applyTheme sets is in place before the layout is inflated.
        this.preferences = new AppPreferences(this);
        this.preferences.applyTheme(this);
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_videos_grid_view);
        // Without a "name" extra this is null, the title is null, and the query below compares
        // against the text "null" from String.valueOf.
        this.folderName = getIntent().getStringExtra("name");
        setTitle(this.folderName);

        // Read once here; the adapter uses this copy until the next recreate.
        this.hideInfo = this.preferences.isHideInfo();
        this.recyclerView = findViewById(R.id.videoGallery);
        // Cálculo da largura da coluna
        this.columnWidth = MediaUtils.getColumnWidth(
                getResources().getDisplayMetrics().widthPixels
                        / (getApplicationContext().getResources().getDisplayMetrics().densityDpi / 160.0F)
                        / this.preferences.getColumnNo().intValue(),
                getApplicationContext()
        );

        // The stored 2, 3 or 4 stands for one, two or three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, this.preferences.getColumnNo().intValue() - 1);
        // The width above divides the screen's dp width by the stored code: 1080 px at 480 dpi is
        // 360 dp, and code 3 passes 120 to getColumnWidth, while the manager gets 3 - 1 = 2 spans.
        this.recyclerView.setLayoutManager(gridLayoutManager);

        // Inicia a tarefa de carregar vídeos
        new LoadVideosTask().execute();

        // The up arrow it shows is routed to onBackPressed by onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_media, menu);
        this.optionsMenu = menu;
        // The item for the current layout is hidden, codes 2, 3 and 4 matching one, two and three
        // columns, so only the other two choices show.
        MenuItem findItem = this.optionsMenu.findItem(R.id.menu_one_column);
        if (this.preferences.getColumnNo().intValue() == 2) {
            findItem.setVisible(false);
        }
        findItem = this.optionsMenu.findItem(R.id.menu_two_column);
        if (this.preferences.getColumnNo().intValue() == 3) {
            findItem.setVisible(false);
        }
        findItem = this.optionsMenu.findItem(R.id.menu_three_column);
        if (this.preferences.getColumnNo().intValue() == 4) {
            findItem.setVisible(false);
        }
        // The search view takes this component's searchable info only when a SearchManager exists;
        // typed queries go to VideoSearchListener.
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        // The inner text field is restyled through the search_src_text id: red text and a
        // translucent black hint on a white search view.
        TextView searchText = (TextView) searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(Color.parseColor("#F80000"));
        searchText.setHintTextColor(Color.parseColor("#50000000"));
        searchText.setHint("Enter video name here");
        searchView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        searchView.setOnQueryTextListener(new VideoSearchListener(this));
        return true;
    }

    @Override
    public void onDestroy() {
        this.setResult(RESULT_OK);
        super.onDestroy();
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // The hide-info title is refreshed when the action bar overflow menu opens.
        if (featureId == AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR) {
            // The title names what the next tap does, so hidden info offers to show it.
            this.optionsMenu.findItem(R.id.menu_hide_info).setTitle(this.preferences.isHideInfo() ? "Show video info" : "Hide video info");
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Setting items save a preference and fall through to recreate(), which rebuilds the
        // activity so onCreate reads the new values; home goes back, and other ids return true
        // with nothing done.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_hide_info:
                // XOR with true flips the flag.
                this.hideInfo ^= true;
                this.preferences.setHideInfo(Boolean.valueOf(this.hideInfo));
                break;
            case R.id.menu_one_column:
                changeColumnCount(Integer.valueOf(2));
                break;
            case R.id.menu_two_column:
                changeColumnCount(Integer.valueOf(3));
                break;
            case R.id.menu_three_column:
                changeColumnCount(Integer.valueOf(4));
                break;
            default:
                return true;
        }
        recreate();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Removes the selected videos from the lists and resets the selection. It does not delete
     * files; it only updates the lists and the adapter.
     */
    public void clearSelection() {
        // remove(Object) drops the first entry equal by map content, separately in each of the
        // three lists.
        for (int i = 0; i < this.selectedVideos.size(); i++) {
            this.gridList.remove(selectedVideos.get(i));
            this.videoList.remove(selectedVideos.get(i));
            this.allVideos.remove(selectedVideos.get(i));
        }
        this.selectionMode = false;
        this.selectedVideos = new ArrayList();
        this.adapter.notifyDataSetChanged();
        // The delete run is over, so the next action mode finish drops the selection again.
        this.deleteIdle = true;
    }

    /**
     * Runs once per onCreate; the background step fills only videoList and allVideos, and the
     * adapter is built afterwards on the main thread.
     */
    private class LoadVideosTask extends AsyncTask<String, Void, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Clears videoList on the main thread before the query starts; allVideos and gridList
            // are left as they are.
            videoList.clear();
        }

        @Override
        public String doInBackground(String... strArr) {
            // Asks for path, modification date and size of every video whose bucket name equals
            // folderName, unsorted; ordering happens after the loop.
            Cursor query = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "date_modified", "_size"}, "bucket_display_name = ?", new String[]{String.valueOf(folderName)}, null);
            if (query != null) {
                while (query.moveToNext()) {
                    String string = query.getString(query.getColumnIndexOrThrow("_data"));
                    String string2 = query.getString(query.getColumnIndexOrThrow("date_modified"));
                    String string3 = query.getString(query.getColumnIndexOrThrow("_size"));
                    // Rows missing a path, date or size are skipped.
                    if (string3 != null && string != null && string2 != null) {
                        try {
                            // Keeps files larger than 20480 bytes: 20480 is dropped, 20481 kept. A
                            // size that does not parse throws, and the catch keeps that row
                            // anyway.
                            if (Long.parseLong(string3) > 20480) {
                                // Each list gets its own map built from the same values.
                                videoList.add(MediaUtils.createVideoItem(null, string, string2, null, string3));
                                allVideos.add(MediaUtils.createVideoItem(null, string, string2, null, string3));
                            }

                        } catch (Exception e) {
                            videoList.add(MediaUtils.createVideoItem(null, string, string2, null, string3));
                            allVideos.add(MediaUtils.createVideoItem(null, string, string2, null, string3));

                        }
                    }
                }
                query.close();
            }
            // Both lists are sorted with the same comparator on the timestamp key from the same
            // starting order, so they end in the same order.
            Collections.sort(videoList, new MapKeyComparator("timestamp", "dsc"));
            Collections.sort(allVideos, new MapKeyComparator("timestamp", "dsc"));
            return "";
        }

        @Override
        public void onPostExecute(String str) {
            // Example: nine videos give [v0, v1, v2, v3, null, v4, v5, v6, v7, null, v8], eleven
            // cells, with no null before the first video.
            for (int i = 0; i < videoList.size(); i++) {
                // A cada 4 vídeos entra um item nulo, que vira um anúncio
                if (!(i % 4 != 0 || i == 0)) {
                    gridList.add(null);
                }
                gridList.add(videoList.get(i));
            }
            saxvideoplayer_VideosGridViewActivity activity = saxvideoplayer_VideosGridViewActivity.this;
            // The adapter constructor also resets selectedVideos, so selection starts empty once
            // loading ends.
            activity.adapter = new GridAdapter(activity, gridList);
            activity.recyclerView.setAdapter(activity.adapter);
        }
    }

    /**
     * Two view types over gridList: null entries are ad cells (type 0) and maps are video cells
     * (type 1).
     */
    class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        final saxvideoplayer_VideosGridViewActivity activity = saxvideoplayer_VideosGridViewActivity.this;

        /**
         * The given list becomes gridList, the list the adapter reads. It also resets
         * selectedVideos each time an adapter is created.
         */
        GridAdapter(Activity activity, ArrayList<HashMap<String, String>> arrayList) {
            saxvideoplayer_VideosGridViewActivity.this.activity = activity;
            gridList = arrayList;
            saxvideoplayer_VideosGridViewActivity.this.selectedVideos = new ArrayList();
        }

        @Override
        public int getItemCount() {
            return gridList.size();
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        @Override
        public int getItemViewType(int i) {
            if (gridList.get(i) == null) {
                return 0;
            }

            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate;
            // Any type other than 1 inflates the ad layout.
            if (i != 1) {
                inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.videos_ad, viewGroup, false);
                return new GridViewHolder(inflate);
            }
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_view_item, viewGroup, false);
            return new GridViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Ad cells load a native ad into their container on every bind.
            if (this.getItemViewType(position) != 1) {
                GridViewHolder adHolder = (GridViewHolder) holder;
                loadNativeAd(adHolder.container);
            } else {
                saxvideoplayer_VideosGridViewActivity activity = saxvideoplayer_VideosGridViewActivity.this;
                GridViewHolder videoHolder = (GridViewHolder) holder;
                videoHolder.thumbnail.setId(position);

                // Three states: selected in selection mode shows the overlay, unselected in
                // selection mode shows neither, and outside it only the play icon shows.
                if (selectionMode && selectedVideos.contains(gridList.get(position))) {
                    videoHolder.playIcon.setVisibility(View.GONE);
                    videoHolder.selectedLayout.setVisibility(View.VISIBLE);
                } else if (selectionMode) {
                    videoHolder.selectedLayout.setVisibility(View.GONE);
                    videoHolder.playIcon.setVisibility(View.GONE);
                } else {
                    videoHolder.selectedLayout.setVisibility(View.GONE);
                    videoHolder.playIcon.setVisibility(View.VISIBLE);
                }

                // When info is hidden its layout is hidden and the texts are left untouched.
                videoHolder.infoLayout.setVisibility(hideInfo ? View.GONE : View.VISIBLE);
                if (!hideInfo) {
                    // The name is the last segment of the path; the size string is parsed and
                    // passed through formatFileSize.
                    videoHolder.nameText.setText(new File(gridList.get(position).get("path")).getName());
                    videoHolder.sizeText.setText(formatFileSize(Long.parseLong(gridList.get(position).get("size"))));
                }

                try {
                    // Glide is given the outer activity field that this adapter's constructor set;
                    // any exception thrown while starting the load is swallowed.
                    Glide.with(activity.activity)
                            .load(new File(gridList.get(position).get("path")))
                            .into(videoHolder.thumbnail);
                } catch (Exception e) {
                    // Falha ao carregar a miniatura é ignorada
                }

                // New listeners are made on each bind with the position fixed at bind time, so
                // they act on that position until the cell is rebound.
                videoHolder.thumbnail.setOnLongClickListener(new VideoLongClickListener(this, position));
                videoHolder.thumbnail.setOnClickListener(new VideoClickListener(this, position));
            }
        }

        /**
         * One holder class serves both layouts; findViewById returns null for ids an inflated
         * layout lacks, so each cell uses only the fields its layout provides.
         */
        class GridViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout infoLayout;
            LinearLayout container;
            RelativeLayout selectedLayout;
            ImageView thumbnail;
            TextView nameText;
            ImageView playIcon;

            TextView sizeText;

            GridViewHolder(View view) {
                super(view);
                this.infoLayout = view.findViewById(R.id.grid_item_info);
                this.selectedLayout = view.findViewById(R.id.grid_item_selected);
                this.thumbnail = view.findViewById(R.id.grid_item_image);
                this.playIcon = view.findViewById(R.id.grid_play_icon);
                this.nameText = view.findViewById(R.id.grid_item_label);
                this.sizeText = view.findViewById(R.id.grid_item_size);
                this.container = view.findViewById(R.id.ad_container);
            }
        }
    }
}
