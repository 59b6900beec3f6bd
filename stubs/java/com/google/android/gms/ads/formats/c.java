/* Stand-in for Google Mobile Ads (not served): a plain local replacement that lets the app's ad code run; no ad service. */
package com.google.android.gms.ads.formats;

import java.util.List;

/** A native app-install ad. */
public class c extends com.google.android.gms.ads.formats.a_2 {
    private final a_3 icon;
    private final Double rating;
    private final CharSequence store;
    private final CharSequence price;

    public c(CharSequence headline, CharSequence body, List<a_3> images, a_3 icon, Double rating,
             CharSequence store, CharSequence price) {
        super(headline, body, images);
        this.icon = icon;
        this.rating = rating;
        this.store = store;
        this.price = price;
    }

    public a_3 e() {
        return icon;
    }

    public Double g() {
        return rating;
    }

    public CharSequence h() {
        return store;
    }

    public CharSequence i() {
        return price;
    }

    public interface a_2 {
        void a(c ad);
    }
}
