/* Stand-in for Google Mobile Ads (not served): a plain local replacement that lets the app's ad code run; no ad service. */
package com.google.android.gms.ads;

public class AdSize extends d {
    public AdSize(int width, int height) {
        super(width, height);
    }
}
