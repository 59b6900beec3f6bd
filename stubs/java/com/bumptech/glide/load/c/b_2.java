/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.c;

import android.net.Uri;

import java.io.File;

/** FileLoader: loads a file through the Uri loader. */
public class b_2<T> implements l {
    private final l<Uri, T> uriLoader;

    public b_2(l<Uri, T> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public com.bumptech.glide.load.a.c a(Object model, int width, int height) {
        return uriLoader.a(Uri.fromFile((File) model), width, height);
    }
}
