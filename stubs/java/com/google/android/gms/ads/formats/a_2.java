/* Stand-in for Google Mobile Ads (not served): a plain local replacement that lets the app's ad code run; no ad service. */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import java.util.List;

/** A native ad: headline, body, images and call to action. */
public abstract class a_2 {
    final CharSequence headline;
    final CharSequence body;
    final List<a_3> images;

    a_2(CharSequence headline, CharSequence body, List<a_3> images) {
        this.headline = headline;
        this.body = body;
        this.images = images;
    }

    public CharSequence b() {
        return headline;
    }

    public List<a_3> c() {
        return images;
    }

    public CharSequence d() {
        return body;
    }

    public CharSequence f() {
        return "Install";
    }

    public abstract static class a_3 {
        public abstract Drawable a();
    }
}
