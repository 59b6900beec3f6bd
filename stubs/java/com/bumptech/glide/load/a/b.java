/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.a;

import java.io.InputStream;

/** ByteArrayFetcher: the source it will read. */
public class b implements c<InputStream> {
    private final byte[] bytes;
    private final String id;

    public b(byte[] bytes, String id) {
        this.bytes = bytes;
        this.id = id;
    }
}
