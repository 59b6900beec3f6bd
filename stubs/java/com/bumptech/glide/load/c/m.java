/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.c;

import android.content.Context;

/** ModelLoaderFactory: a(context, factories) builds, a() tears down. */
public interface m<T, Y> {
    l<T, Y> a(Context context, c factories);

    void a();
}
