// Stand-in for the ads SDK, which no registry serves: the controller of an ad's video.
package com.google.android.gms.ads;

/** Controls an ad's video and holds its lifecycle callbacks. */
public class VideoController {

    private final boolean hasVideoContent;
    private VideoLifecycleCallbacks callbacks;

    /** Creates a controller for an ad with or without video content. */
    public VideoController(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    /** Returns whether the ad has video content. */
    public boolean hasVideoContent() {
        return hasVideoContent;
    }

    /** Sets the callbacks for video lifecycle events. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // Kept but never called here, unlike the SDK.
        this.callbacks = callbacks;
    }

    /** Callbacks for video lifecycle events. */
    public abstract static class VideoLifecycleCallbacks {

        /** The video ended. */
        public void onVideoEnd() {
        }
    }
}
