/*
 * Binds the parsed app list to grid cards. Each card shows the app name, loads its image with
 * Glide using the launcher icon as a placeholder, and opens the app's link when its container is
 * tapped. The adapter keeps a reference to the list it is given, so changes to that list appear on
 * later binds.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import quavevex.maxplayer.hdvideoplayer.R;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.AppViewHolder> {

	ArrayList<AppItem> items;
	Context context;
	private ProgressDialog progressDialog;
	private LayoutInflater inflater;

	View inflatedView;

	public MoreAppsAdapter(FragmentActivity context, ArrayList<AppItem> items) {

		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);

		progressDialog = new ProgressDialog(this.context);
		progressDialog.setMessage("Signing..");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);

	}

	@Override
	public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

		// Inflated against the parent but not attached, because RecyclerView attaches it itself;
		// the field holds only the most recently inflated view.
		inflatedView = inflater.inflate(R.layout.cards_layout_appitem, viewGroup, false);

		return new AppViewHolder(inflatedView);
	}

	@Override
	public void onBindViewHolder(AppViewHolder myViewHolder, final int i) {

		myViewHolder.titleView.setText(items.get(i).getName());

		RequestBuilder<Drawable> glideRequest = Glide.with(context)
				.load(items.get(i).getImage());

		// The placeholder shows while the image loads.
		glideRequest.apply(new RequestOptions().placeholder(R.mipmap.ic_launcher));

		glideRequest.into(myViewHolder.imageView);

		// A new listener per bind captures position i, which stays correct as long as the list is
		// not changed after binding.
		myViewHolder.containerLayout.setOnClickListener(new AppLinkClickListener(this, i));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(int pos) {

		return pos;
	}

	class AppViewHolder extends RecyclerView.ViewHolder {

		public AppViewHolder(View v) {
			super(v);

			titleView = v.findViewById(R.id.titletextview);
			// setSelected(true) is what starts marquee scrolling when the layout sets ellipsize to
			// marquee.
			titleView.setSelected(true);

			imageView = v.findViewById(R.id.thumbnail);
			containerLayout = v.findViewById(R.id.layoutcontainer);

		}

		ImageView imageView;
		FrameLayout containerLayout;

		TextView titleView;

	}
}
