/*
 * Fills and shows the video grid screen's native ad once the ad SDK delivers it. It inflates
 * ad_unified and chooses the video MediaView or the first image. It then binds the headline, body,
 * call-to-action, icon, price, store, rating and advertiser assets to their views. Finally it
 * registers the ad with the view and makes that view the only child of adContainer. Assets the ad
 * lacks are hidden.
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

 class VideoNativeAdLoadedListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{

    final saxvideoplayer_VideosGridViewActivity activity;
    final LinearLayout adContainer;

    VideoNativeAdLoadedListener(saxvideoplayer_VideosGridViewActivity saxvideoplayer_videosgridviewactivity, LinearLayout linearlayout)
    {
        activity = saxvideoplayer_videosgridviewactivity;
        adContainer = linearlayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd)
    {
        // Inflated with a null parent, so the layout's root params are dropped until addView at
        // the end attaches the view with the container's defaults.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView)activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        com.google.android.gms.ads.VideoController vc = nativeAd.getVideoController();
        // The callback is attached to every ad, whether or not it turns out to have video content.
        vc.setVideoLifecycleCallbacks(new VideoNativeAdMediaListener(this));
        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        ImageView imageView = unifiedNativeAdView.findViewById(R.id.ad_image);
        // Only one media view stays visible: video uses the MediaView and hides the ImageView, and
        // otherwise the first image fills the ImageView and the MediaView is hidden.
        if(vc.hasVideoContent())
        {
            unifiedNativeAdView.setMediaView(mediaView);
            imageView.setVisibility(8);
        } else
        {
            unifiedNativeAdView.setImageView(imageView);
            mediaView.setVisibility(8);
            // When the ad has no video, an empty image list makes get(0) throw
            // IndexOutOfBoundsException.
            imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        // These registrations must come before the casts below, which read each view back through
        // its getter.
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
        // A missing icon is set to GONE (8) so its space collapses, while the optional assets
        // below use INVISIBLE (4) and keep their space.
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
        // The ad is attached only after every asset view has been registered and filled.
        unifiedNativeAdView.setNativeAd(nativeAd);
        // Clearing first means a newly loaded ad replaces the old one rather than being added
        // beside it.
        adContainer.removeAllViews();
        adContainer.addView(unifiedNativeAdView);
    }
}
