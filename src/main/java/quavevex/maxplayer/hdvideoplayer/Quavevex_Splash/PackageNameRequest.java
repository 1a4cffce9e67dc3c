/*
 * A Volley string request whose form parameters carry this app's package name; the method, URL and
 * listeners come from the caller.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PackageNameRequest extends StringRequest {
    final SplashActivity activity;

    /**
     * The int is the Volley method code; Volley puts getParams into the body only for POST and
     * PUT.
     */
    PackageNameRequest(SplashActivity splashActivity, int i, String str, Response.Listener listener, Response.ErrorListener errorListener) {
        super(i, str, listener, errorListener);
        this.activity = splashActivity;
    }

    // Sends the app's package name as the "data" parameter
    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("data", this.activity.getPackageName());
        return hashMap;
    }
}
