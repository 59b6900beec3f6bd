/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.a;

import java.io.InputStream;

/** HttpUrlFetcher: the source it will read. */
public class g implements c<InputStream> {
    private final com.bumptech.glide.load.c.d url;

    public g(com.bumptech.glide.load.c.d url) {
        this.url = url;
    }
}
