/* Stand-in: Glide 3 under the ProGuard names the code calls, handing on to the served Glide 3.7.0. */
package com.bumptech.glide.g.b;

/** SimpleTarget: a fixed size, or the original size. */
public abstract class j<Z> extends b<Z> {
    private final int width;
    private final int height;
    /** The served Glide target this one is bound to, while a load runs into it. */
    public Object bound;

    public j() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public j(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void a(k cb) {
        cb.a(width, height);
    }
}
