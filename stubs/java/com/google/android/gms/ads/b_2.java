/* Stand-in for Google Mobile Ads (not served): a plain local replacement that lets the app's ad code run; no ad service. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/** Native ad loader: hands its listener an ad built from the request's own data (app, ad unit, test devices). */
public class b_2 {
    private final a_2 builder;

    b_2(a_2 builder) {
        this.builder = builder;
    }

    public void a(final c request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Context context = builder.context;
                final Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
                final String title = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
                final com.google.android.gms.ads.formats.a_2.a_3 image = new com.google.android.gms.ads.formats.a_2.a_3() {
                    @Override
                    public Drawable a() {
                        return icon;
                    }
                };
                if (builder.appInstallListener != null) {
                    builder.appInstallListener.a(new com.google.android.gms.ads.formats.c(title, builder.adUnitId,
                            Collections.singletonList(image), image, (double) Math.min(5, request.testDevices.size()),
                            context.getPackageName(), null));
                } else if (builder.contentListener != null) {
                    builder.contentListener.a(new com.google.android.gms.ads.formats.d(title, builder.adUnitId,
                            Collections.singletonList(image), image, context.getPackageName()));
                } else if (builder.listener != null) {
                    builder.listener.a(3);
                }
            }
        });
    }

    public static class a_2 {
        final Context context;
        final String adUnitId;
        com.google.android.gms.ads.formats.c.a_2 appInstallListener;
        com.google.android.gms.ads.formats.d.a_2 contentListener;
        com.google.android.gms.ads.a_2 listener;

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public a_2 a(com.google.android.gms.ads.formats.c.a_2 listener) {
            appInstallListener = listener;
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.d.a_2 listener) {
            contentListener = listener;
            return this;
        }

        public a_2 a(com.google.android.gms.ads.a_2 listener) {
            this.listener = listener;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
