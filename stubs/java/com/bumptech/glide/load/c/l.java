/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.c;

/** ModelLoader: the fetcher for a model at a size. */
public interface l<T, Y> {
    com.bumptech.glide.load.a.c<Y> a(T model, int width, int height);
}
