/* Stand-in for Google Mobile Ads (not served): a plain local replacement that lets the app's ad code run; no ad service. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.Collections;

/** Native ad loader: hands its listener an ad built from the request's own data (app, ad unit, test devices). */
public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(final AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Context context = builder.context;
                final Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
                final String title = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
                final NativeAd.Image image = new NativeAd.Image() {
                    @Override
                    public Drawable getDrawable() {
                        return icon;
                    }
                };
                // Unlike the real SDK, which fetches ads over the network, this builds one from
                // the app's label and icon, with the ad unit id as body and the test-device count,
                // at most 5, as star rating; app-install wins when both listeners are set.
                if (builder.appInstallListener != null) {
                    builder.appInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd(title, builder.adUnitId,
                            Collections.singletonList(image), image, (double) Math.min(5, request.testDevices.size()),
                            context.getPackageName(), null));
                } else if (builder.contentListener != null) {
                    builder.contentListener.onContentAdLoaded(new NativeContentAd(title, builder.adUnitId,
                            Collections.singletonList(image), image, context.getPackageName()));
                } else if (builder.listener != null) {
                    builder.listener.onAdFailedToLoad(3);
                }
            }
        });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        NativeContentAd.OnContentAdLoadedListener contentListener;
        AdListener listener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
