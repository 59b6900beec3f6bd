/* Stand-in for Google Mobile Ads (not served): a plain local replacement that lets the app's ad code run; no ad service. */
package com.google.android.gms.ads;

import java.util.ArrayList;

public class AdRequest extends c {
    AdRequest() {
        super(new ArrayList<String>());
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
