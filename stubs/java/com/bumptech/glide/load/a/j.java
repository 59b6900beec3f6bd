/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.a;

import android.content.res.AssetManager;
import java.io.InputStream;

/** StreamAssetPathFetcher: the source it will read. */
public class j implements c<InputStream> {
    private final AssetManager assets;
    private final String path;

    public j(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }
}
