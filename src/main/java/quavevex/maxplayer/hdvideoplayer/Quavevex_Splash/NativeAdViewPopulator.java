/*
 * Renders each loaded unified native ad: inflates the ad layout, registers its asset views with
 * the SDK view, fills them from the ad, hides assets the ad lacks, then binds the ad and swaps the
 * view into the given container. The activity supplies the layout inflater, and the container ends
 * up holding only the newest ad.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import quavevex.maxplayer.hdvideoplayer.R;

class NativeAdViewPopulator implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final SecondActivity activity;
    final LinearLayout adLayout;

    NativeAdViewPopulator(SecondActivity activity, LinearLayout linearLayout) {
        this.activity = activity;
        this.adLayout = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView nativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.native_ad_layout, null);
        VideoController vc = nativeAd.getVideoController();
        // Video lifecycle events go to NativeVideoStateCallback, which keeps a reference back to
        // this populator.
        vc.setVideoLifecycleCallbacks(new NativeVideoStateCallback(this));
        MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) nativeAdView.findViewById(R.id.ad_image);
        // Video ads use the media view, others show their first image
        if (vc.hasVideoContent()) {
            nativeAdView.setMediaView(mediaView);
            // 8 is View.GONE, so the unused image view takes no space.
            mainImageView.setVisibility(8);
        } else {
            nativeAdView.setImageView(mainImageView);
            mediaView.setVisibility(8);
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        // Views must be registered before the getters below are used, since each of
        // getHeadlineView, getBodyView and the rest returns the view set here.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The icon is removed with GONE (8) so its space collapses, while the optional text and
        // rating views below use INVISIBLE (4) and keep their place in the layout; 0 is VISIBLE.
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(8);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(0);
        }
        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(4);
        } else {
            nativeAdView.getPriceView().setVisibility(0);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(4);
        } else {
            nativeAdView.getStoreView().setVisibility(0);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        // The rating arrives as a Double and RatingBar takes a float, hence floatValue.
        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(0);
        }
        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(4);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(0);
        }
        // The ad is bound only after every asset view is registered and filled, so the SDK sees
        // the finished view.
        nativeAdView.setNativeAd(nativeAd);
        // Clearing first means a later load replaces the previous ad view rather than stacking
        // beside it.
        this.adLayout.removeAllViews();
        this.adLayout.addView(nativeAdView);
    }
}
