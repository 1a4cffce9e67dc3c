// Stand-in for the ads SDK, which no registry serves: a native ad's assets; abstract,
// so a test can hand a populator an ad of its own.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

/** A native ad with its assets. */
public abstract class UnifiedNativeAd extends NativeAd {

    /** Returns the advertiser. */
    public abstract String a();

    /** Returns the body text. */
    public abstract String b();

    /** Returns the call to action. */
    public abstract String c();

    /** Returns the headline. */
    public abstract String d();

    /** Returns the icon. */
    public abstract NativeAd.Image e();

    /** Returns the images. */
    public abstract List<NativeAd.Image> f();

    /** Returns the price. */
    public abstract String g();

    /** Returns the star rating. */
    public abstract Double h();

    /** Returns the store. */
    public abstract String i();

    /** Returns the video controller. */
    public abstract VideoController j();

    /** Gets loaded native ads. */
    public interface OnUnifiedNativeAdLoadedListener {

        /** A native ad was loaded. */
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
