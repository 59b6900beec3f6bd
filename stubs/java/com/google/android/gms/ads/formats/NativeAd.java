/* Stand-in for Google Mobile Ads (not served): a plain local replacement that lets the app's ad code run; no ad service. */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import java.util.List;

/** A native ad: headline, body, images and call to action. */
public abstract class NativeAd {
    final CharSequence headline;
    final CharSequence body;
    final List<Image> images;

    NativeAd(CharSequence headline, CharSequence body, List<Image> images) {
        this.headline = headline;
        this.body = body;
        this.images = images;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public List<Image> getImages() {
        return images;
    }

    public CharSequence getBody() {
        return body;
    }

    public CharSequence getCallToAction() {
        return "Install";
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
