// Stand-in for the ads SDK, which no registry serves: the container of a native ad's
// views; it only stores the views and the ad it is given.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Holds a native ad and the views that show its assets. */
public class UnifiedNativeAdView extends FrameLayout {

    private MediaView mediaView;
    private View imageView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View priceView;
    private View starRatingView;
    private View storeView;
    private View advertiserView;
    private UnifiedNativeAd nativeAd;

    /** Creates the view in code. */
    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    /** Creates the view from a layout. */
    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the media view. */
    public void setMediaView(MediaView view) {
        this.mediaView = view;
    }

    /** Sets the image view. */
    public void setImageView(View view) {
        this.imageView = view;
    }

    /** Sets the headline view. */
    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    /** Sets the body view. */
    public void setBodyView(View view) {
        this.bodyView = view;
    }

    /** Sets the call-to-action view. */
    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    /** Sets the icon view. */
    public void setIconView(View view) {
        this.iconView = view;
    }

    /** Sets the price view. */
    public void setPriceView(View view) {
        this.priceView = view;
    }

    /** Sets the star rating view. */
    public void setStarRatingView(View view) {
        this.starRatingView = view;
    }

    /** Sets the store view. */
    public void setStoreView(View view) {
        this.storeView = view;
    }

    /** Sets the advertiser view. */
    public void setAdvertiserView(View view) {
        this.advertiserView = view;
    }

    /** Sets the ad shown in this view. */
    public void setNativeAd(UnifiedNativeAd ad) {
        // Only stores the ad here; the SDK's view also ties the asset views to the ad's clicks and
        // impressions.
        this.nativeAd = ad;
    }

    /** Returns the headline view. */
    public View getHeadlineView() {
        return headlineView;
    }

    /** Returns the body view. */
    public View getBodyView() {
        return bodyView;
    }

    /** Returns the call-to-action view. */
    public View getCallToActionView() {
        return callToActionView;
    }

    /** Returns the icon view. */
    public View getIconView() {
        return iconView;
    }

    /** Returns the price view. */
    public View getPriceView() {
        return priceView;
    }

    /** Returns the store view. */
    public View getStoreView() {
        return storeView;
    }

    /** Returns the star rating view. */
    public View getStarRatingView() {
        return starRatingView;
    }

    /** Returns the advertiser view. */
    public View getAdvertiserView() {
        return advertiserView;
    }
}
