/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load;

import java.io.IOException;

/** ResourceDecoder. */
public interface e<T, Z> {
    com.bumptech.glide.load.b.l<Z> a(T source, int width, int height) throws IOException;

    String a();
}
