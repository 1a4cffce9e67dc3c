/*
 * Parses the app-list response into AppItem objects in the activity's appList, leaving out the
 * entry whose link is this app's own store page. It then shuffles the list and attaches a new
 * MoreAppsAdapter and the grid layout manager to the recycler view.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import com.android.volley.Response;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

class AppListResponseListener implements Response.Listener<String> {

	final LetsGoActivity activity;

	AppListResponseListener(LetsGoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		if (null != response) {
			try {
				JSONObject jsonObject = new JSONObject(response);

				// Each element must carry appname, appimage and applink. A missing key throws
				// JSONException, which the catch below logs; items parsed before it stay in
				// appList, but no adapter is set.
				JSONArray jsonArray = jsonObject.getJSONArray("moreapp");

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject appObject = jsonArray.getJSONObject(i);

					String title = appObject.getString("appname");
					String image = appObject.getString("appimage");
					String link = appObject.getString("applink");

					AppItem item = new AppItem();
					item.setName(title);
					item.setImage(image);
					item.setLink(link);

					// Each item is added before the check, which drops it again when it is this app's own link.
					activity.appList.add(item);

					if
							(("https://play.google.com/store/apps/details?id=" + activity.getPackageName())
							.equalsIgnoreCase
									(link)) {
						activity.appList.remove(item);
					}
				}
				Collections.shuffle(activity.appList);
				activity.adapter = new MoreAppsAdapter(activity, activity.appList);

				activity.recyclerView.setLayoutManager(activity.layoutManager);

				activity.recyclerView.setAdapter(activity.adapter);

			} catch (Exception exception) {
				exception.printStackTrace();

			}


		}
	}
}
