/*
 * Opens the link of the grid item at a fixed position through an ACTION_VIEW intent, and shows a
 * toast when no activity can handle it.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class AppLinkClickListener implements View.OnClickListener {
	final MoreAppsAdapter adapter;
	final int position;

	AppLinkClickListener(MoreAppsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The list is read at click time, not at bind time, so the captured position must
			// still be valid in adapter.items.
			intent.setData(Uri.parse(adapter.items.get(position).getLink()));
			adapter.context.startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			Toast.makeText(adapter.context, "You don't have Google Play installed", Toast.LENGTH_LONG)
					.show();
		}
	}
}
