/* Stand-in: Glide 3 under the ProGuard names the code calls, handing on to the served Glide 3.7.0. */
package com.bumptech.glide.g;

import com.bumptech.glide.g.b.m;

/** RequestListener: a(Exception, ...) onException, a(resource, ...) onResourceReady. */
public interface f<T, R> {
    boolean a(Exception e, T model, m<R> target, boolean isFirstResource);

    boolean a(R resource, T model, m<R> target, boolean isFromMemoryCache, boolean isFirstResource);
}
