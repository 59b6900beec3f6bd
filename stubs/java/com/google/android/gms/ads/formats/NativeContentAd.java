/* Stand-in for Google Mobile Ads (not served): a plain local replacement that lets the app's ad code run; no ad service. */
package com.google.android.gms.ads.formats;

import java.util.List;

/** A native content ad. */
public class NativeContentAd extends NativeAd {
    private final Image logo;
    private final CharSequence advertiser;

    public NativeContentAd(CharSequence headline, CharSequence body, List<Image> images, Image logo, CharSequence advertiser) {
        super(headline, body, images);
        this.logo = logo;
        this.advertiser = advertiser;
    }

    public Image getLogo() {
        return logo;
    }

    public CharSequence getAdvertiser() {
        return advertiser;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
