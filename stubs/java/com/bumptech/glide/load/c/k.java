/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.c;

import java.util.Arrays;
import java.util.List;

/** ModelCache: a least-recently-used cache of models by model and size. */
public class k<A, B> {
    private final com.bumptech.glide.i.f<List<Object>, B> cache;

    public k(int size) {
        cache = new com.bumptech.glide.i.f<>(size);
    }

    public B a(A model, int width, int height) {
        return cache.c(Arrays.<Object>asList(model, width, height));
    }

    public void a(A model, int width, int height, B value) {
        cache.b(Arrays.<Object>asList(model, width, height), value);
    }
}
