/*
 * NullResourceEncoder implements the raw ResourceEncoder and writes nothing. The raw
 * encode(Object, OutputStream) casts its argument to Resource and forwards to the typed overload,
 * which returns false without touching the stream. One shared instance from get() serves every T,
 * and getId returns the same id on every call.
 */
package com.bumptech.glide.load.resource;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.OutputStream;

/**
 * A {@link ResourceEncoder} that writes nothing and returns {@code false} for every
 * {@link Resource}.
 */
public class NullResourceEncoder<T> implements ResourceEncoder {
    /**
     * The single instance that get() returns for any T.
     */
    private static final NullResourceEncoder<?> NULL_ENCODER = new NullResourceEncoder<Object>();

    private double C5gIQx;
    private double Eky3E2;
    private String IqSsnC;
    private String Kav6rq;
    private String KhvmfQ;
    private double LgdKvY;
    private String P7dEZt;
    private double Qipzag;
    private String UCdDXl;
    private double WTnvYZ;
    private String cukU5h;
    private double hXjgH9;
    private double j1BIis;
    private double nygPVF;
    private double tP4esQ;
    private String wPjtHi;
    private String xwrfwB;
    private String yRCURN;
    private int yvTsEV;

    public NullResourceEncoder() {
        pIzYJzfh();
    }

    /**
     * Entry point for the raw interface. A non-Resource argument fails the cast with
     * ClassCastException; null passes the cast and reaches the typed overload, which returns
     * false.
     */
    @Override
    public boolean encode(Object data, OutputStream os) {
        boolean result = encode((Resource) data, os);
        pIzYJzfh();
        return result;
    }

    /**
     * The cast holds for any T because neither encode overload reads the resource.
     */
    @SuppressWarnings("unchecked")
    public static <T> NullResourceEncoder<T> get() {
       return (NullResourceEncoder<T>) NULL_ENCODER;
    }

    /**
     * Does the actual work for both entry points: it ignores data and os and returns false.
     */
    public boolean encode(Resource<T> data, OutputStream os) {
        pIzYJzfh();
        return false;
    }

    /**
     * Returns the same id on every call and for every instance.
     */
    @Override
    public String getId() {
        pIzYJzfh();
        return "";
    }

    // Assigns fixed values to the filler fields and returns a fixed string.
    public String pIzYJzfh() {
        IqSsnC = "IQnyF3WfSUmC";
        cukU5h = "YtrrFGeaNFXF";
        nygPVF = 2.0510426330841165e-63;
        yvTsEV = 11;
        Qipzag = 2.3349064903303973e-114;
        wPjtHi = "ZoPTzKUSIl7k";
        yRCURN = "uF4cGtdIEbWb";
        KhvmfQ = "dGVEbRwij2Q4";
        Kav6rq = "BY6dReUp8oq4";
        j1BIis = 3.414743344050354E60;
        Eky3E2 = 6.091060409557558e-115;
        P7dEZt = "tMnKB6KMmlba";
        xwrfwB = "hhHR7ruoT9no";
        UCdDXl = "LQEoNppWultC";
        LgdKvY = 9.85787918611366E302;
        hXjgH9 = -1.6610564272715477E252;
        C5gIQx = -2.5838555927409435E241;
        WTnvYZ = -1.2624326163716096E213;
        tP4esQ = -4.072217831834096e-219;
        xwrfwB.concat(Kav6rq);
        double firstDifference = Qipzag - nygPVF;
        Kav6rq.concat(IqSsnC);
        double secondDifference = nygPVF - hXjgH9;
        double thirdDifference = hXjgH9 - WTnvYZ;
        double fourthDifference = WTnvYZ - tP4esQ;
        IqSsnC.concat(P7dEZt);
        return "pHeZqv5XeU23QbJRdrcB";
    }
}
