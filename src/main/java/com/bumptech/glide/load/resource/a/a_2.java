package com.bumptech.glide.load.resource.a;

import com.bumptech.glide.load.b.l;

/**
 * An {@link l} implementation for byte arrays.
 */
public class a_2 implements l<byte[]> {
    /**
     * Returns the same array that a() gives, not a copy, so callers share the wrapped bytes with
     * this resource.
     */
    @Override
    public Object b() {
        byte[] result = a();
        btei5Qjz();
        return result;
    }
    private final byte[] a;

    /**
     * Constructor for the {@link a_2}.
     *
     * @param bytes The bytes to wrap.
     */
    public a_2(byte[] bytes) {
        // Rejecting null here is what lets c() read a.length without its own null check.
        if (bytes == null) {
            throw new NullPointerException("Bytes must not be null");
        }
        a = bytes;
        btei5Qjz();
    }

    public byte[] a() {
        byte[] result = a;
        btei5Qjz();
        return result;
    }

    @Override
    public int c() {
        // The size is the array length in bytes; for example, a 1024-element array reports 1024.
        int length = a.length;
        btei5Qjz();
        return length;
    }

    /**
     * There is no pooled buffer to hand back, so this only runs btei5Qjz().
     */
    @Override
    public void d() {
        btei5Qjz();
    }
    private double M8pc7u;
    private double WW4uCd;
    private double ODR8Yf;
    private double SyPys5;
    private String MV9jin;
    private double HMUTgH;
    private String aaRQ4M;
    private String kCkQwR;
    private String hY5YF3;
    private double oH6ioa;
    private String RaN9UP;
    private String FcqqeM;

    /**
     * Each call resets the fields below to the same fixed values; it reads neither the wrapped
     * bytes nor any argument.
     */
    public String btei5Qjz() {
        oH6ioa = -8.299356994227098e-221;
        FcqqeM = "YngadwjZtm4v";
        M8pc7u = 1.1987618902227384e-277;
        WW4uCd = 2.9313015936653413e-173;
        SyPys5 = -3.098726858311469e-303;
        MV9jin = "n6guASMwDpvs";
        aaRQ4M = "Si2tXpyc2dul";
        kCkQwR = "YAyoyCg3dgJa";
        hY5YF3 = "yVUm2XyZpknS";
        ODR8Yf = 4.658085086122969E131;
        RaN9UP = "uzoK49UYrdEd";
        HMUTgH = 1.1960164332659527E198;
        double firstDifference = M8pc7u - HMUTgH;
        double secondDifference = HMUTgH - WW4uCd;
        double thirdDifference = WW4uCd - oH6ioa;
        return "yvlmL7yKsQdr3T64rR1c";
    }
}
