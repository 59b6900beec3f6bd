/* Stand-in: Glide 3 under the ProGuard names the code calls, handing on to the served Glide 3.7.0. */
package com.bumptech.glide.g.b;

/** SizeReadyCallback. */
public interface k {
    void a(int width, int height);
}
