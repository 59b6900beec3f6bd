/* Stand-in: Glide 3 under the ProGuard names the code calls, handing on to the served Glide 3.7.0. */
package com.bumptech.glide.g.b;

import com.bumptech.glide.g.a.c;

/** Target: a(k) getSize, a(request) setRequest, a_() getRequest, a(resource, animation) onResourceReady. */
public interface m<R> {
    void a(k cb);

    void a(com.bumptech.glide.g.c request);

    com.bumptech.glide.g.c a_();

    void a(R resource, c<? super R> glideAnimation);
}
