/*
 * Fills the list screen's ad slot when a unified native ad arrives. It inflates the ad layout,
 * chooses between the video media view and a still image, registers and fills each asset view, and
 * then swaps the result into the given container. Required text assets are set directly, while
 * optional ones are hidden when the ad lacks them. The ad object is attached only after every
 * asset view is registered.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import quavevex.maxplayer.hdvideoplayer.R;

class NativeAdPopulator implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final saxvideoplayer_VideoListActivity activity;
    final LinearLayout container;

    NativeAdPopulator(saxvideoplayer_VideoListActivity list, LinearLayout ll) {
        activity = list;
        container = ll;
    }

    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {

        // Inflated with no parent, because the view joins the container only at the end, replacing
        // whatever it held.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        // This method sets the text, images and the native ad, etc into the ad
        // view.

        com.google.android.gms.ads.VideoController vc = nativeAd.getVideoController();
        // Video callbacks are set whether or not the ad has video, and ListNativeAdMediaListener
        // receives this populator rather than the activity.
        vc.setVideoLifecycleCallbacks(new ListNativeAdMediaListener(this));

        MediaView mediaListNativeAdView = (MediaView) adView.findViewById(R.id.ad_media);

        ImageView ivImage = (ImageView) adView.findViewById(R.id.ad_image);

        // Only one of the media view and the image view is registered and shown; the other is set
        // GONE, so it takes no space.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaListNativeAdView);
            ivImage.setVisibility(View.GONE);
        } else {
            adView.setImageView(ivImage);
            mediaListNativeAdView.setVisibility(View.GONE);

            // The still image is taken from the first image asset of the ad.
            ivImage.setImageDrawable(nativeAd.getImages().get(0).getDrawable());

        }
        // Set the secondary views.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        // Every asset getter below returns the view registered here, so each of these ids must
        // exist in the ad_unified layout for the casts that follow to work.
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        // Some assets are guaranteed to be in every native ad.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // These assets aren't guaranteed to be in every native ad, so it's important
        // to check before trying to display them.
        if (nativeAd.getIcon() == null) {
            // A missing icon uses GONE and its space collapses, whereas the other optional assets
            // below use INVISIBLE and keep their space.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Price, store, star rating and advertiser follow the same null check, and each view is
        // shown only when the ad supplies that value.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        // The rating arrives as a Double and is narrowed with floatValue for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);

        // Clearing first keeps exactly one ad in the container, so a later load replaces the
        // previous ad rather than stacking under it.
        container.removeAllViews();
        container.addView(adView);
    }
}
