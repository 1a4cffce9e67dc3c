// Stand-in for the splash loading-animation library, which no registry serves:
// a plain indeterminate progress bar.
package com.mohammedalaa.gifloading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A loading animation. */
public class LoadingView extends ProgressBar {

    /** Creates the view in code. */
    public LoadingView(Context context) {
        super(context);
    }

    /** Creates the view from a layout. */
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the loading animation and shows the view. */
    public void showLoading() {
        setIndeterminate(true);
        setVisibility(VISIBLE);
    }
}
