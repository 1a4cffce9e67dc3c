/*
 * Builds the on-screen native ad once the ad SDK delivers a UnifiedNativeAd. It hides rootLayout,
 * inflates native_ad_layout and chooses video or image media. It then binds the headline, body,
 * call-to-action, icon, price, store, rating and advertiser assets to their views. Finally it
 * registers the ad with the view and puts that view into adContainer as its only child. Optional
 * assets the ad lacks are hidden.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import quavevex.maxplayer.hdvideoplayer.R;

class ThemeNativeAdLoadedListener
    implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{

    final saxvideoplayer_ThemeSelectActivity activity;
    final LinearLayout adContainer;

    ThemeNativeAdLoadedListener(saxvideoplayer_ThemeSelectActivity saxvideoplayer_themeselectactivity, LinearLayout linearlayout)
    {
        activity = saxvideoplayer_themeselectactivity;
        adContainer = linearlayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd)
    {
        // ThemeNativeAdListener hides this same rootLayout on load failure, so it ends up hidden
        // after either outcome.
        activity.rootLayout.setVisibility(8);
        // With a null parent, the layout's root params from XML are dropped, and addView at the
        // end gives the view the container's default params.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView)activity.getLayoutInflater().inflate(R.layout.native_ad_layout, null);
        com.google.android.gms.ads.VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new ThemeNativeAdMediaListener(this));
        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        ImageView imageView = unifiedNativeAdView.findViewById(R.id.ad_image);
        // Only one media view stays visible: video content uses the MediaView and hides the
        // ImageView, and any other content shows the first image and hides the MediaView.
        if(vc.hasVideoContent())
        {
            unifiedNativeAdView.setMediaView(mediaView);
            imageView.setVisibility(8);
        } else
        {
            unifiedNativeAdView.setImageView(imageView);
            mediaView.setVisibility(8);
            // With no video, an empty image list makes get(0) throw IndexOutOfBoundsException.
            imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        // Every asset view is registered before the casts below, because those casts read the
        // views back through the ad view's getters.
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView)unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView)unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button)unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon uses GONE (8), which frees its space, while price, store, rating and
        // advertiser below use INVISIBLE (4), which keeps their space in the layout.
        if(nativeAd.getIcon() == null)
            unifiedNativeAdView.getIconView().setVisibility(8);
        else
        {
            ((ImageView)unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(0);
        }
        if(nativeAd.getPrice() == null)
            unifiedNativeAdView.getPriceView().setVisibility(4);
        else
        {
            unifiedNativeAdView.getPriceView().setVisibility(0);
            ((TextView)unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if(nativeAd.getStore() == null)
            unifiedNativeAdView.getStoreView().setVisibility(4);
        else
        {
            unifiedNativeAdView.getStoreView().setVisibility(0);
            ((TextView)unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if(nativeAd.getStarRating() == null)
            unifiedNativeAdView.getStarRatingView().setVisibility(4);
        else
        {
            ((RatingBar)unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(0);
        }
        if(nativeAd.getAdvertiser() == null)
        {
            unifiedNativeAdView.getAdvertiserView().setVisibility(4);
        } else
        {
            ((TextView)unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(0);
        }
        // setNativeAd is called only after every asset view has been registered and filled.
        unifiedNativeAdView.setNativeAd(nativeAd);
        // Clearing first makes each newly loaded ad replace the previous one instead of stacking
        // in the container.
        adContainer.removeAllViews();
        adContainer.addView(unifiedNativeAdView);
    }
}
