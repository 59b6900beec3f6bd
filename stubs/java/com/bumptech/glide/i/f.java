/* Stand-in: a Glide 3 type under its ProGuard name, declared for the vendored Glide slice. */
package com.bumptech.glide.i;

import java.util.LinkedHashMap;
import java.util.Map;

/** LruCache: evicts the least recently used entries once their total size passes the maximum. */
public class f<T, Y> {
    private final LinkedHashMap<T, Y> cache = new LinkedHashMap<>(100, 0.75f, true);
    private final int initialMaxSize;
    private int maxSize;
    private int currentSize;

    public f(int size) {
        initialMaxSize = size;
        maxSize = size;
    }

    public void a(float multiplier) {
        if (multiplier < 0) throw new IllegalArgumentException("Multiplier must be >= 0");
        maxSize = Math.round(initialMaxSize * multiplier);
        b(maxSize);
    }

    protected int a(Y item) {
        return 1;
    }

    protected void a(T key, Y item) {
    }

    public int b() {
        return maxSize;
    }

    public int a() {
        return currentSize;
    }

    public Y c(T key) {
        return cache.get(key);
    }

    public Y b(T key, Y item) {
        if (a(item) >= maxSize) {
            a(key, item);
            return null;
        }
        Y previous = cache.put(key, item);
        if (item != null) currentSize += a(item);
        if (previous != null) currentSize -= a(previous);
        b(maxSize);
        return previous;
    }

    public Y d(T key) {
        Y value = cache.remove(key);
        if (value != null) currentSize -= a(value);
        return value;
    }

    public void c() {
        b(0);
    }

    protected void b(int size) {
        while (currentSize > size) {
            Map.Entry<T, Y> eldest = cache.entrySet().iterator().next();
            cache.remove(eldest.getKey());
            currentSize -= a(eldest.getValue());
            a(eldest.getKey(), eldest.getValue());
        }
    }
}
