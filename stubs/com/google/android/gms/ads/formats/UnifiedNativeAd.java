// Stand-in for the ads SDK, which no registry serves: a native ad's assets; abstract,
// so a test can hand a populator an ad of its own.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

/** A native ad with its assets. */
public abstract class UnifiedNativeAd extends NativeAd {

    /** Returns the advertiser. */
    public abstract String getAdvertiser();

    /** Returns the body text. */
    public abstract String getBody();

    /** Returns the call to action. */
    public abstract String getCallToAction();

    /** Returns the headline. */
    public abstract String getHeadline();

    /** Returns the icon. */
    public abstract NativeAd.Image getIcon();

    /** Returns the images. */
    public abstract List<NativeAd.Image> getImages();

    /** Returns the price. */
    public abstract String getPrice();

    /** Returns the star rating. */
    public abstract Double getStarRating();

    /** Returns the store. */
    public abstract String getStore();

    /** Returns the video controller. */
    public abstract VideoController getVideoController();

    /** Gets loaded native ads. */
    public interface OnUnifiedNativeAdLoadedListener {

        /** A native ad was loaded. */
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
