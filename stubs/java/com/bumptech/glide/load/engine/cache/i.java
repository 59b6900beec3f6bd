/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.engine.cache;

import com.bumptech.glide.load.b.l;
import com.bumptech.glide.load.c_2;

/** MemoryCache. */
public interface i {
    int a();

    int b();

    void a(float multiplier);

    l<?> a(c_2 key);

    l<?> b(c_2 key, l<?> resource);

    void a(a_2 listener);

    void c();

    void a(int level);

    /** ResourceRemovedListener. */
    interface a_2 {
        void b(l<?> removed);
    }
}
