/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.c;

/** GenericLoaderFactory: no factory is registered here, so no loader is built. */
public class c {
    public <T, Y> l<T, Y> b(Class<T> modelClass, Class<Y> resourceClass) {
        return null;
    }
}
