/*
 * Opens WebActivity on each click, building the intent from the application context;
 * SecondActivity itself is not finished.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.content.Intent;
import android.view.View;

class WebActivityClickListener implements View.OnClickListener {
    final SecondActivity activity;

    WebActivityClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), WebActivity.class));
    }
}
