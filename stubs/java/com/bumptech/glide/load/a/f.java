/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.a;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/** FileDescriptorLocalUriFetcher: the source it will read. */
public class f implements c<ParcelFileDescriptor> {
    private final Context context;
    private final Uri uri;

    public f(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }
}
