/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.load.a;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

/** FileDescriptorAssetPathFetcher: the source it will read. */
public class e implements c<ParcelFileDescriptor> {
    private final AssetManager assets;
    private final String path;

    public e(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }
}
