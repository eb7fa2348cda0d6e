// Stand-in for Google's mobile ads SDK (outside code, not served here): the ad events, none of which
// the stand-in ever sends.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
