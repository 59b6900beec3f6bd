/* Stand-in for Google Mobile Ads (not served): a plain local replacement that lets the app's ad code run; no ad service. */
package com.google.android.gms.ads.formats;

import java.util.List;

/** A native content ad. */
public class d extends com.google.android.gms.ads.formats.a_2 {
    private final a_3 logo;
    private final CharSequence advertiser;

    public d(CharSequence headline, CharSequence body, List<a_3> images, a_3 logo, CharSequence advertiser) {
        super(headline, body, images);
        this.logo = logo;
        this.advertiser = advertiser;
    }

    public a_3 e() {
        return logo;
    }

    public CharSequence g() {
        return advertiser;
    }

    public interface a_2 {
        void a(d ad);
    }
}
