/*
 * Handles a failed app-list request by writing the error message to the Volley debug log; nothing
 * is shown to the user and no adapter is set on the grid.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class AppListErrorListener implements Response.ErrorListener {

	final LetsGoActivity activity;

	AppListErrorListener(LetsGoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		VolleyLog.d("", "Error: " + error.getMessage());
	}
}
