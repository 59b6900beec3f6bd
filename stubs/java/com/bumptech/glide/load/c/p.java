/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.c;

import android.net.Uri;

import java.io.File;

/** StringLoader: a path or a Uri string through the Uri loader. */
public class p<T> implements l {
    private final l<Uri, T> uriLoader;

    public p(l<Uri, T> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public com.bumptech.glide.load.a.c a(Object model, int width, int height) {
        String text = (String) model;
        Uri uri = text.startsWith("/") ? Uri.fromFile(new File(text)) : Uri.parse(text);
        return uriLoader.a(uri, width, height);
    }
}
