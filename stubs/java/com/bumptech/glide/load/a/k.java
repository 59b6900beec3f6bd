/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.a;

import android.content.Context;
import android.net.Uri;
import java.io.InputStream;

/** StreamLocalUriFetcher: the source it will read. */
public class k implements c<InputStream> {
    private final Context context;
    private final Uri uri;

    public k(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }
}
