/*
 * Keeps the running Application in a static field set by onCreate and lazily creates one Volley
 * RequestQueue from the application context, which addToRequestQueue tags each request for and
 * adds to.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {

	public static final String TAG = "AppController";
	private RequestQueue requestQueue;

	private static AppController instance;

	/**
	 * Returns null until the framework has run onCreate.
	 */
	public static synchronized AppController getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}

		return requestQueue;
	}

	public <T> void addToRequestQueue(Request<T> req, String tag) {
		// A null or empty tag falls back to TAG.
		req.setTag((TextUtils.isEmpty(tag) ? TAG : tag));
		getRequestQueue().add(req);
	}
}
