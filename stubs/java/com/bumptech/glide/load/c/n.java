/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.c;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

/** ResourceLoader: loads a resource id through the Uri loader. */
public class n<T> implements l {
    private final Resources resources;
    private final l<Uri, T> uriLoader;

    public n(Context context, l<Uri, T> uriLoader) {
        this.resources = context.getResources();
        this.uriLoader = uriLoader;
    }

    @Override
    public com.bumptech.glide.load.a.c a(Object model, int width, int height) {
        int id = (Integer) model;
        Uri uri = Uri.parse("android.resource://" + resources.getResourcePackageName(id) + '/'
                + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id));
        return uriLoader.a(uri, width, height);
    }
}
