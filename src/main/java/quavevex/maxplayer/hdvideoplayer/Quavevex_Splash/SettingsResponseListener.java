/*
 * Parses the settings JSON fetched on the splash into the static AdIds fields. After a five-second
 * delay it then either starts the interstitial load or opens SecondActivity, depending on the
 * fetched flag.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SettingsResponseListener implements Response.Listener<String> {
    final SplashActivity activity;

    SettingsResponseListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onResponse(String str) {
        Log.e("Response", ":=====" + str);
        // A missing key or a wrong type throws JSONException, so fields set before the failing key
        // keep their new values while later ones keep their old ones.
        try {
            JSONArray jSONArray = new JSONObject(str).getJSONArray("setting");
            int i = 0;
            // Each array entry overwrites the same fields, so with several entries the last one
            // wins; an empty array sets nothing, and flag keeps its prior value.
            while (i < jSONArray.length()) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                AdIds.packageName = jSONObject.getString("packagename");
                AdIds.flag = jSONObject.getBoolean("flag");
                AdIds.fbAppId = jSONObject.getString("fb_app_id_in");
                AdIds.fbNativeId = jSONObject.getString("fb_native_in");
                AdIds.fbBannerId = jSONObject.getString("fb_banner");
                AdIds.fbInitId = jSONObject.getString("fb_init");
                AdIds.interstitialAdUnitId = jSONObject.getString("admob_int");
                AdIds.nativeAdUnitId = jSONObject.getString("admob_native");
                AdIds.latestVersion = jSONObject.getString("version_code");
                AdIds.updateNote = jSONObject.getString("whatsnew_in");
                AdIds.newPackage = jSONObject.getString("new_package");
                i++;
            }
            // After a delay, either load an ad or go straight on to SecondActivity
            if (AdIds.flag) {
                // 5000L is in milliseconds; the no-argument Handler posts to the looper of the
                // thread running onResponse.
                new Handler().postDelayed(new LoadAdRunnable(this), 5000L);
            } else {
                new Handler().postDelayed(new OpenSecondActivityRunnable(this), 5000L);
            }
        } catch (JSONException e) {
            // On malformed JSON no ad is loaded; the splash moves on to SecondActivity as without
            // settings.
            e.printStackTrace();
            new Handler().postDelayed(new OpenSecondActivityRunnable(this), 5000L);
        }
    }
}
