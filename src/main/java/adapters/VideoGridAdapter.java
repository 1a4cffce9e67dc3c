/*
 * Binds a list of folder entries to grid tiles and treats each null entry as a slot for a native
 * ad. getItemViewType splits the list into two view types and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder either asks the owning list activity to fill the ad container,
 * or shows the folder's "album" name, loads its "thumbnail" file with Glide and attaches a click
 * listener. A tap goes through the activity's showInterstitialAd with the folder name, so the
 * activity decides what opens next.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import quavevex.maxplayer.hdvideoplayer.R;
import quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity.saxvideoplayer_VideoListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The folder grid: a tile per folder (name and a thumbnail of one of its videos), and a native ad
 * row for each null entry.
 */
public class VideoGridAdapter extends RecyclerView.Adapter<VideoGridAdapter.ViewHolder> {

    /**
     * Supplies both the ad loader and the tap step; the same activity is handed to every
     * FolderClickListener.
     */
    final saxvideoplayer_VideoListActivity activity;
    /**
     * Held as passed, not copied; a null entry marks an ad row and decides the view type.
     */
    final ArrayList<HashMap<String, String>> items;

    public VideoGridAdapter(saxvideoplayer_VideoListActivity activity, ArrayList<HashMap<String, String>> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 is an ad row, 1 a folder.
        return items.get(position) == null ? 0 : 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates the ad layout and any other the folder tile; ViewHolder looks up
        // ids from both, so ids absent from the inflated layout leave their fields null.
        int layout = viewType == 0 ? R.layout.videos_ad : R.layout.folder_item;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HashMap<String, String> item = items.get(position);
        if (item == null) {
            activity.loadNativeAd(holder.adContainer);
            return;
        }
        holder.name.setText(item.get("album"));
        // A null path would make new File throw, so tiles without a thumbnail skip the image load.
        if (item.get("thumbnail") != null) {
            Glide.with(activity).load(new File(item.get("thumbnail"))).into(holder.thumbnail);
        }
        // A new listener on each bind captures this entry's album, so a recycled holder opens the
        // folder it now shows.
        holder.itemView.setOnClickListener(new FolderClickListener(activity, item.get("album")));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;
        ImageView thumbnail;
        TextView name;

        ViewHolder(View view) {
            super(view);
            adContainer = view.findViewById(R.id.ad_container);
            thumbnail = view.findViewById(R.id.folder_thumbnail);
            name = view.findViewById(R.id.folder_name);
        }
    }

    /**
     * Keeps the folder name from bind time and hands it to the activity's interstitial step on
     * tap.
     */
    static class FolderClickListener implements View.OnClickListener {
        final saxvideoplayer_VideoListActivity activity;
        final String folderName;

        FolderClickListener(saxvideoplayer_VideoListActivity activity, String folderName) {
            this.activity = activity;
            this.folderName = folderName;
        }

        @Override
        public void onClick(View view) {
            activity.showInterstitialAd(folderName);
        }
    }
}
