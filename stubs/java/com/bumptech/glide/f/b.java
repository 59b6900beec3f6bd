/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.f;

import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.e;

import java.io.File;

/** DataLoadProvider: a() cache decoder, b() source decoder, c() source encoder, d() encoder. */
public interface b<A, Z> {
    e<File, Z> a();

    e<A, Z> b();

    b_2<A> c();

    com.bumptech.glide.load.f<Z> d();
}
