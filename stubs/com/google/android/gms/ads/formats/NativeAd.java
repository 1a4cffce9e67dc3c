// Stand-in for the ads SDK, which no registry serves: the base of native ads.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** A native ad. */
public abstract class NativeAd {

    /** An image of a native ad. */
    public abstract static class Image {

        /** Returns the image's drawable. */
        public abstract Drawable getDrawable();
    }
}
