/*
 * Sets the enter and exit animations for the next activity change; each call takes effect only
 * when made right after startActivity or finish.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util;

import android.app.Activity;

import quavevex.maxplayer.hdvideoplayer.R;

public final class ActivityTransitions {
    public static void applyForwardTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.forwardactivity, R.anim
                .backactivitydiff);
    }
    public static void applyBackTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.backactivity, R.anim
                .forwardactivitydiff);
    }
}
