package com.bumptech.glide.load.engine.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;

import com.bumptech.glide.load.b.l;
import com.bumptech.glide.load.c_2;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoryCacheTest {

    private static l<byte[]> resource(final int size) {
        return new com.bumptech.glide.load.resource.a.a_2(new byte[size]);
    }

    private static c_2 key(final String name) {
        return new c_2() {
            @Override
            public void a(MessageDigest digest) {
                digest.update(name.getBytes());
            }
        };
    }

    @Test
    public void memoryCacheGetsTwoScreensAndThePoolFourWithinTheMemoryClass() {
        Context context = RuntimeEnvironment.getApplication();
        k sizes = new k(context, (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE), new k.b() {
            @Override
            public int a() {
                return 100;
            }

            @Override
            public int b() {
                return 50;
            }
        });
        assertEquals(100 * 50 * 4 * 2, sizes.a());
        assertEquals(100 * 50 * 4 * 4, sizes.b());
    }

    @Test
    public void evictsTheLeastRecentlyUsedBySizeAndTellsItsListener() {
        h cache = new h(10);
        final List<l<?>> removed = new ArrayList<>();
        cache.a(new i.a_2() {
            @Override
            public void b(l<?> resource) {
                removed.add(resource);
            }
        });
        c_2 first = key("first"), second = key("second"), third = key("third");
        l<byte[]> secondResource = resource(4);
        cache.b(first, resource(4));
        cache.b(second, secondResource);
        cache.c(first);
        cache.b(third, resource(4));
        assertEquals(8, cache.a());
        assertEquals(1, removed.size());
        assertSame(secondResource, removed.get(0));
        assertNull(cache.a(second));

        cache.a(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        assertEquals(4, cache.a());
        cache.a(ComponentCallbacks2.TRIM_MEMORY_MODERATE);
        assertEquals(0, cache.a());
    }
}
