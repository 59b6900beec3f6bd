/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load;

import java.io.OutputStream;

/** Encoder: writes data to a stream. */
public interface b_2<T> {
    boolean a(T data, OutputStream os);

    String a();
}
