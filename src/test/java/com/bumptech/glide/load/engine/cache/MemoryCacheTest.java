/*
 * Tests two parts of an image memory cache. MemorySizeCalculator sizes the cache and the bitmap
 * pool from the screen. LruResourceCache evicts by byte size, reports each eviction to its
 * listener and shrinks on trim callbacks. Resources are plain byte arrays, so each one weighs its
 * length.
 */
package com.bumptech.glide.load.engine.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoryCacheTest {

    /**
     * A resource whose cache weight is its byte count, so resource(4) counts 4 against the cache's
     * limit.
     */
    private static Resource<byte[]> resource(final int size) {
        return new BytesResource(new byte[size]);
    }

    /**
     * The anonymous key keeps Object's identity equality, so get and remove only find an entry
     * through the same key instance; the name only feeds the digest.
     */
    private static Key key(final String name) {
        return new Key() {
            @Override
            public void updateDiskCacheKey(MessageDigest digest) {
                digest.update(name.getBytes());
            }
        };
    }

    @Test
    public void memoryCacheGetsTwoScreensAndThePoolFourWithinTheMemoryClass() {
        Context context = RuntimeEnvironment.getApplication();
        MemorySizeCalculator sizes = new MemorySizeCalculator(context,
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE),
                new MemorySizeCalculator.ScreenDimensions() {
            @Override
            public int getWidthPixels() {
                return 100;
            }

            @Override
            public int getHeightPixels() {
                return 50;
            }
        });
        // A 100 x 50 screen at 4 bytes per pixel is 20000 bytes, so the memory cache is expected
        // at 40000 and the pool at 80000.
        assertEquals(100 * 50 * 4 * 2, sizes.getMemoryCacheSize());
        assertEquals(100 * 50 * 4 * 4, sizes.getBitmapPoolSize());
    }

    @Test
    public void evictsTheLeastRecentlyUsedBySizeAndTellsItsListener() {
        LruResourceCache cache = new LruResourceCache(10);
        final List<Resource<?>> removed = new ArrayList<>();
        cache.setResourceRemovedListener(new MemoryCache.ResourceRemovedListener() {
            @Override
            public void onResourceRemoved(Resource<?> resource) {
                removed.add(resource);
            }
        });
        Key first = key("first"), second = key("second"), third = key("third");
        Resource<byte[]> secondResource = resource(4);
        cache.put(first, resource(4));
        cache.put(second, secondResource);
        // Reading first makes it recently used, which leaves second as the least recently used
        // entry.
        cache.get(first);
        cache.put(third, resource(4));
        // Adding third would make 12 bytes, over the limit of 10, so only second is evicted and 8
        // bytes remain; second is therefore gone when it is removed below.
        assertEquals(8, cache.getCurrentSize());
        assertEquals(1, removed.size());
        assertSame(secondResource, removed.get(0));
        assertNull(cache.remove(second));

        // A background trim is expected to shrink the cache to half its limit, 5, which evicts
        // first and keeps third's 4 bytes; a moderate trim is expected to empty it.
        cache.trimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        assertEquals(4, cache.getCurrentSize());
        cache.trimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE);
        assertEquals(0, cache.getCurrentSize());
    }
}
