// Stand-in for the ads SDK, which no registry serves: options for native ads.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/** Options for native ads. */
public class NativeAdOptions {

    /**
     * Kept but never read in this stub.
     */
    private final VideoOptions videoOptions;

    private NativeAdOptions(VideoOptions videoOptions) {
        this.videoOptions = videoOptions;
    }

    /** Builds {@link NativeAdOptions}. */
    public static class Builder {

        private VideoOptions videoOptions;

        /** Sets the video options. */
        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        /** Returns the options. */
        public NativeAdOptions build() {
            return new NativeAdOptions(videoOptions);
        }
    }
}
