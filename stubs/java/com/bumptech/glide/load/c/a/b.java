/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.c.a;

/** FileDescriptorModelLoader. */
public interface b<T> extends com.bumptech.glide.load.c.l {
}
