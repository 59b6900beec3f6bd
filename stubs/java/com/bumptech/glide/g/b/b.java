/* Stand-in: Glide 3 under the ProGuard names the code calls, handing on to the served Glide 3.7.0. */
package com.bumptech.glide.g.b;

/** BaseTarget: keeps its request. */
public abstract class b<Z> implements m<Z> {
    private com.bumptech.glide.g.c request;

    @Override
    public void a(com.bumptech.glide.g.c request) {
        this.request = request;
    }

    @Override
    public com.bumptech.glide.g.c a_() {
        return request;
    }
}
