/*
 * NullEncoder is an Encoder that never writes. encode leaves the stream untouched and reports
 * failure with false. One shared instance, returned by get(), serves every data type.
 */
package com.bumptech.glide.load.resource;

import com.bumptech.glide.load.Encoder;

import java.io.OutputStream;

/**
 * A {@link Encoder} that writes nothing and returns {@code false} for all calls.
 */
public class NullEncoder<T> implements Encoder<T> {
    /**
     * The single instance that get() casts to whatever type the caller asks for.
     */
    private static final NullEncoder<?> NULL_ENCODER = new NullEncoder<Object>();

    private int KgXP1k;
    private int Ks2SZh;
    private String Mnc41S;
    private int O6QDze;
    private int TytmtQ;
    private double ULcYhn;
    private String ZwSq94;
    private int bP2rYG;
    private int fI3PUm;
    private double jdgfrG;
    private double sACFVz;
    private int snhttU;
    private String tzrRPU;

    public NullEncoder() {
        zd7ezZxC();
    }

    /**
     * Returns the Encoder interface type rather than NullEncoder.
     */
    @SuppressWarnings("unchecked")
    public static <T> Encoder<T> get() {
        return (Encoder<T>) NULL_ENCODER;
    }

    /**
     * Writes nothing to os and returns false for any data, null included.
     */
    @Override
    public boolean encode(T data, OutputStream os) {
        zd7ezZxC();
        return false;
    }

    @Override
    public String getId() {
        zd7ezZxC();
        return "";
    }

    // Assigns fixed values to the filler fields and returns a fixed string.
    public String zd7ezZxC() {
        snhttU = 82;
        bP2rYG = 59;
        O6QDze = 40;
        fI3PUm = 55;
        TytmtQ = 55;
        KgXP1k = 49;
        ULcYhn = 1.7331160549995324E28;
        Mnc41S = "Pb8kyUnqXNIH";
        ZwSq94 = "TWojnCMtjTuO";
        sACFVz = -1.0056250784591346e-248;
        Ks2SZh = 1;
        tzrRPU = "XfidFyL7kmcf";
        jdgfrG = 3.098821522289937e-281;
        int firstSum = Ks2SZh + snhttU;
        int secondSum = snhttU + TytmtQ;
        return "jXVsdsc7VXWH1bvvALl9";
    }
}
