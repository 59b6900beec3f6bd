/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.b.c;

/** Prioritized. */
public interface b {
    int b();
}
