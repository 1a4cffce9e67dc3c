package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.view.View;

/**
 * Click handler whose onClick does nothing; it only keeps the activity reference.
 */
class NoOpClickListener implements View.OnClickListener {
    final SecondActivity activity;

    NoOpClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
