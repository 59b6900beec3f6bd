/* Stand-in: Glide 3 under the ProGuard names the code calls, handing on to the served Glide 3.7.0. */
package com.bumptech.glide.g.a;

/** GlideAnimation. */
public interface c<R> {
}
