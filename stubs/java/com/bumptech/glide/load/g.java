/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load;

/** Transformation. */
public interface g<T> {
    com.bumptech.glide.load.b.l<T> a(com.bumptech.glide.load.b.l<T> resource, int outWidth, int outHeight);

    String a();
}
