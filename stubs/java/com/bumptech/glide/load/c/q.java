/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.c;

import android.content.Context;
import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

/** UriLoader: local Uris and assets through its own fetchers, web addresses through the url loader. */
public abstract class q<T> implements l {
    private static final String ASSET_PREFIX = "/android_asset/";
    private final Context context;
    private final l<d, T> urlLoader;

    public q(Context context, l<d, T> urlLoader) {
        this.context = context;
        this.urlLoader = urlLoader;
    }

    @Override
    public com.bumptech.glide.load.a.c a(Object model, int width, int height) {
        Uri uri = (Uri) model;
        String scheme = uri.getScheme();
        if ("file".equals(scheme) && uri.getPath() != null && uri.getPath().startsWith(ASSET_PREFIX)) {
            return a(context, uri.getPath().substring(ASSET_PREFIX.length()));
        }
        if ("file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme)) {
            return a(context, uri);
        }
        if (urlLoader == null) return null;
        try {
            return urlLoader.a(new d(new URL(uri.toString())), width, height);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    protected abstract com.bumptech.glide.load.a.c<T> a(Context context, Uri uri);

    protected abstract com.bumptech.glide.load.a.c<T> a(Context context, String assetPath);
}
