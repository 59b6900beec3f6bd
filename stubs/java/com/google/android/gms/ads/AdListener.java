/* Stand-in for Google Mobile Ads (not served): a plain local replacement that lets the app's ad code run; no ad service. */
package com.google.android.gms.ads;

/** The ad callbacks: loaded, failed to load, closed. */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
