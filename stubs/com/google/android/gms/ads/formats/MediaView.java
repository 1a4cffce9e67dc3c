// Stand-in for the ads SDK, which no registry serves: the view that shows an ad's media.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Shows a native ad's main image or video. */
public class MediaView extends FrameLayout {

    /** Creates the view in code. */
    public MediaView(Context context) {
        // A plain frame here; the SDK's view draws the ad's media.
        super(context);
    }

    /** Creates the view from a layout. */
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
