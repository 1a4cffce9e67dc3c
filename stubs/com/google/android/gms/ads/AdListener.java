// Stand-in for the ads SDK, which no registry serves: the listener for ad events.
package com.google.android.gms.ads;

/** Receives ad events; every method is empty so subclasses may call super. */
public class AdListener {

    /** The ad was closed. */
    public void a() {
    }

    /** Ad event b. */
    public void b() {
    }

    /** Ad event c. */
    public void c() {
    }

    /** The ad was loaded. */
    public void d() {
    }

    /** Ad event e. */
    public void e() {
    }

    /** The ad was clicked. */
    public void H() {
    }

    /** The ad failed to load with the given error code. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
