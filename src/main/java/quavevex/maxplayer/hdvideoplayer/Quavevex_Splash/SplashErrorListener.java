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
        // Any network error skips the settings and goes straight to SecondActivity, finishing the
        // splash.
        this.activity.startActivity(new Intent(this.activity, SecondActivity.class));
        this.activity.finish();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity.getApplicationContext(), error.getMessage(), 0).show();
    }
}
