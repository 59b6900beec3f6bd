/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.a;

import android.content.Context;
import android.net.Uri;
import java.io.InputStream;

/** MediaStoreThumbFetcher: the source it will read. */
public class i implements c<InputStream> {
    private final Context context;
    private final Uri uri;
    private final c<InputStream> fallback;
    private final int width;
    private final int height;

    public i(Context context, Uri uri, c<InputStream> fallback, int width, int height) {
        this.context = context;
        this.uri = uri;
        this.fallback = fallback;
        this.width = width;
        this.height = height;
    }
}
