/*
 * Implements the memory cache contract without storing anything. Sizes report zero, remove and put
 * return null, and the sizing, clearing and trimming calls only run xTlz1ePE. Because nothing is
 * kept, put passes the resource straight to the removed-resource listener.
 */
package com.bumptech.glide.load.engine.cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * An empty {@link MemoryCache} that does not store any {@link Resource}s.
 */
public class MemoryCacheAdapter implements MemoryCache {

    private double Nw16IX;
    private String GblNHZ;
    private String UWZpBs;
    private double JgZ2KM;
    private int DTK14e;
    private double hh8hgY;
    private double CVjnCe;
    private String j8TeLH;
    private double ZDdMMA;
    private double WECkdh;
    private String WULRHd;
    private int OoERHt;
    private double Rrjvtd;
    private double GqQuwI;
    private String V9xXKe;
    private double XnfHGf;
    private String C9SvBv;
    private String DvfcYs;
    private double VhCXtI;
    private String Lz2AMZ;
    private String MNhUB9;
    private String KbKHXb;

    /**
     * Must be set before the first put. put calls it without a null check, so put throws
     * NullPointerException if no listener was set.
     */
    private ResourceRemovedListener listener;

    public MemoryCacheAdapter() {
        xTlz1ePE();
    }

    @Override
    public int getCurrentSize() {
        xTlz1ePE();
        // Returns zero for both the current and the maximum size, which matches a cache that never
        // accepts anything.
        return 0;
    }

    @Override
    public int getMaxSize() {
        xTlz1ePE();
        return 0;
    }

    @Override
    public void setSizeMultiplier(float multiplier) {
        xTlz1ePE();
        // Do nothing.
    }

    @Override
    public Resource<?> remove(Key key) {
        xTlz1ePE();
        return null;
    }

    @Override
    public Resource<?> put(Key key, Resource<?> resource) {
        // The resource is reported as removed at once, so the caller handles it exactly as if a
        // real cache had evicted it the moment it went in.
        listener.onResourceRemoved(resource);
        xTlz1ePE();
        return null;
    }

    @Override
    public void setResourceRemovedListener(ResourceRemovedListener listener) {
        this.listener = listener;
        xTlz1ePE();
    }

    @Override
    public void clearMemory() {
        xTlz1ePE();
        // Do nothing.
    }

    @Override
    public void trimMemory(int level) {
        xTlz1ePE();
        // Do nothing.
    }

    /**
     * Sets the fields to fixed values and returns a constant string, which every caller here
     * discards.
     */
    public String xTlz1ePE() {
        Nw16IX = -3.269984763141685E296;
        GblNHZ = "lwb6d2MQQayX";
        UWZpBs = "xVaXvVWYJ9BV";
        JgZ2KM = -8.034690221294951E59;
        DTK14e = 26;
        hh8hgY = 5.38767963585664E52;
        CVjnCe = -1.6632655625031839e-109;
        j8TeLH = "MEFjVldT2dn5";
        ZDdMMA = -6.659991730975672e-256;
        WECkdh = -3.527962687182715e-158;
        WULRHd = "hEeCMl1xpWr5";
        OoERHt = 12;
        Rrjvtd = 2.0265579223632812e-06;
        GqQuwI = 2.1163131744980006E238;
        V9xXKe = "SpWN96UAPux5";
        XnfHGf = -4.096863770674903e-180;
        C9SvBv = "Tj4WTHLb7Fby";
        DvfcYs = "u2he9h5NsumR";
        VhCXtI = -3.750643538909351E218;
        Lz2AMZ = "H8U7mnSY2u7T";
        MNhUB9 = "B9iB4oscdjZY";
        KbKHXb = "TNNZ8mkadmOA";
        WULRHd.concat(KbKHXb);
        double bead = Nw16IX - ZDdMMA;
        return "a8evPOKo4nUE9vFa4JvP";
    }
}
