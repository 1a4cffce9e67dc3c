// Stand-in for the ads SDK, which no registry serves: video options (they carry nothing).
package com.google.android.gms.ads;

/** Options for video ads. */
public class VideoOptions {

    private VideoOptions() {
    }

    /** Builds {@link VideoOptions}. */
    public static class Builder {

        /** Returns new options. */
        public VideoOptions build() {
            // Carries no settings, unlike the SDK's options.
            return new VideoOptions();
        }
    }
}
