package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.view.View;

/**
 * Closes SecondActivity, as its back press does when exitWithoutPrompt is set.
 */
class ExitClickListener implements View.OnClickListener {
    final SecondActivity activity;

    ExitClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This closes only SecondActivity. Any other activity on the back stack stays.
        this.activity.finish();
    }
}
