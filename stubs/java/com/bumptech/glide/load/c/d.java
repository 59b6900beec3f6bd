/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.c;

import java.net.URL;

/** GlideUrl. */
public class d {
    private final URL url;

    public d(URL url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
