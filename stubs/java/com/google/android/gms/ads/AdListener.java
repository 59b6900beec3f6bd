/* Stand-in for Google Mobile Ads (not served): a plain local replacement that lets the app's ad code run; no ad service. */
package com.google.android.gms.ads;

/** The listener under its plain names; the obfuscated callbacks reach them. */
public class AdListener extends a_2 {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void a() {
        onAdLoaded();
    }

    @Override
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }
}
