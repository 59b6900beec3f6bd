/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.b;

/** Resource: b() get, c() size in bytes, d() recycle. */
public interface l<Z> {
    Object b();

    int c();

    void d();
}
