/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load;

/** ResourceEncoder. */
public interface f<T> extends b_2<com.bumptech.glide.load.b.l<T>> {
}
