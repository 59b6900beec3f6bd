/* Stand-in for Google Mobile Ads (not served): a plain local replacement that lets the app's ad code run; no ad service. */
package com.google.android.gms.ads.formats;

import java.util.List;

/** A native app-install ad. */
public class NativeAppInstallAd extends NativeAd {
    private final Image icon;
    private final Double rating;
    private final CharSequence store;
    private final CharSequence price;

    public NativeAppInstallAd(CharSequence headline, CharSequence body, List<Image> images, Image icon, Double rating,
                              CharSequence store, CharSequence price) {
        super(headline, body, images);
        this.icon = icon;
        this.rating = rating;
        this.store = store;
        this.price = price;
    }

    public Image getIcon() {
        return icon;
    }

    public Double getStarRating() {
        return rating;
    }

    public CharSequence getStore() {
        return store;
    }

    public CharSequence getPrice() {
        return price;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
