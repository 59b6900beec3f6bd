/*
 * Keeps resources in a size-bounded least-recently-used cache and tells a registered listener
 * whenever one is evicted. The raw-typed parent hooks and the put and remove overrides cast their
 * Object arguments or results to Key and Resource and delegate to typed overloads or the parent. A
 * non-Resource item therefore fails with ClassCastException. trimMemory turns system
 * memory-pressure levels into either clearing the cache or halving it.
 */
package com.bumptech.glide.load.engine.cache;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.LruCache;

/**
 * A size based cache that uses the result of {@link Resource#getSize()} as the size of each
 * item.
 */
public class LruResourceCache extends LruCache implements MemoryCache {
    private String BGeTz8;
    private String Dyx4e5;
    private double FVmVd3;
    private double FWxhvd;
    private double FgPaOC;
    private String Fv4hJr;
    private int HB4yev;
    private int KD2iGZ;
    private double KeCfE7;
    private String LFyUxq;
    private int Nd6Oel;
    private String QvU7BW;
    private String URGvJd;
    private String XYlAXw;
    private int Y5tTzI;
    private int ZOFxv4;
    /**
     * Stays null until setResourceRemovedListener is called. While it is null, evictions happen
     * without any notification.
     */
    private ResourceRemovedListener listener;
    private int g5c9HZ;
    private double l3erCP;
    private double l4Rf17;
    private String rAjrjw;
    private double rd8eTt;
    private int sOISaz;
    private int sPUMNo;
    private String t5zKfn;
    private double v4znii;
    private double vqHrIh;
    private int xzE8zX;


    @Override
    protected int getSize(Object item) {
        // The cast gives the argument the static type Resource, so overload resolution picks the
        // protected typed getSize below instead of recursing into this method.
        int size = getSize((Resource<?>) item);
        frGKiskX();
        return size;
    }

    @Override
    public Resource remove(Key key) {
        Resource removed = (Resource) super.remove(key);
        frGKiskX();
        return removed;
    }

    @Override
    protected void onItemEvicted(Object key, Object item) {
        // Uses the same cast-then-overload pattern as getSize: the typed onItemEvicted holds the
        // listener notification.
        onItemEvicted((Key) key, (Resource<?>) item);
        frGKiskX();
    }

    @Override
    public Resource put(Key key, Resource item) {
        Resource previous = (Resource) super.put(key, item);
        frGKiskX();
        return previous;
    }

    /**
     * @param size The maximum size the cache can use.
     */
    public LruResourceCache(int size) {
        super(size);
        frGKiskX();
    }

    @Override
    public void setResourceRemovedListener(ResourceRemovedListener listener) {
        this.listener = listener;
        frGKiskX();
    }

    protected void onItemEvicted(Key key, Resource<?> item) {
        if (listener != null) {
            listener.onResourceRemoved(item);
        }
        frGKiskX();
    }

    protected int getSize(Resource<?> item) {
        int size = item.getSize();
        frGKiskX();
        return size;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void trimMemory(int level) {
        // Levels are compared as numbers. At TRIM_MEMORY_MODERATE or above, everything is cleared.
        // From TRIM_MEMORY_BACKGROUND up to that level, the cache is cut to half its current size
        // by integer division, so a current size of 7,000,001 gives a target of 3,500,000. Lower
        // levels change nothing.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            trimToSize(getCurrentSize() / 2);
        }
        frGKiskX();
    }

    /**
     * Sets the fields to fixed values and returns a constant string. Each method in this class
     * calls it after its own work and ignores the returned string.
     */
    public String frGKiskX() {
        sOISaz = 94;
        l3erCP = -1.395868010523607e-115;
        rAjrjw = "IgD4T28yC4Ic";
        xzE8zX = 65;
        sPUMNo = 25;
        URGvJd = "ZMkMQGHFInmV";
        g5c9HZ = 36;
        FWxhvd = 1.2436082719336e-75;
        Fv4hJr = "dxlBcwQXc1UK";
        KD2iGZ = 32;
        ZOFxv4 = 8;
        FVmVd3 = 1.557374211108995e-206;
        Dyx4e5 = "ev2M66jEXYqx";
        XYlAXw = "EBhbhbwLJRZf";
        BGeTz8 = "y42CoWel6PzS";
        vqHrIh = -2.2985406087270907e-287;
        KeCfE7 = -5.391989333430128E68;
        l4Rf17 = 1.6384E06;
        v4znii = -2.347175537354881e-268;
        Nd6Oel = 12;
        Y5tTzI = 11;
        FgPaOC = -4.0699928274262893e-166;
        rd8eTt = 6.845471433603154E17;
        HB4yev = 40;
        QvU7BW = "ISIpRog7TzUN";
        LFyUxq = "sbSXHuLoUwpd";
        t5zKfn = "Y7Mv4ooKm17q";
        int stair = HB4yev + sOISaz;
        int cloud = sOISaz + ZOFxv4;
        int session = ZOFxv4 + xzE8zX;
        int apple = xzE8zX + Y5tTzI;
        return "xLBEnylApd873T4AOoyg";
    }
}
