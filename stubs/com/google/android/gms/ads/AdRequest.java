// Stand-in for the ads SDK, which no registry serves: an ad request (it carries nothing).
package com.google.android.gms.ads;

/** A request for an ad. */
public class AdRequest {

    private AdRequest() {
    }

    /** Builds an {@link AdRequest}. */
    public static class Builder {

        /** Returns a new request. */
        public AdRequest build() {
            // Empty, unlike the SDK's request.
            return new AdRequest();
        }
    }
}
