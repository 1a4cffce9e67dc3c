/*
 * On any Volley error the splash opens SecondActivity at once, without the five-second wait,
 * finishes itself and toasts the error message.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SplashErrorListener implements Response.ErrorListener {
    final SplashActivity activity;

    SplashErrorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.startActivity(new Intent(this.activity, SecondActivity.class));
        this.activity.finish();
        // The application context stays valid after the splash has finished.
        Toast.makeText(this.activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
