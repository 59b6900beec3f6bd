/*
 * SimpleResource wraps one non-null object and returns it from get() unchanged. The constructor
 * rejects null, so the stored reference is never null. getSize always reports 1, whatever is
 * wrapped, and recycle leaves the data in place. FileResource extends it to hold a File.
 */
package com.bumptech.glide.load.resource;

import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link Resource} that wraps an arbitrary data class and has no resources
 * to clean up.
 *
 * @param <T> The type of the wrapped data.
 */
public class SimpleResource<T> implements Resource<T> {
    private String CW57ed;
    private double EK5zmc;
    private String HXvcXq;
    private String LA6y3O;
    private double RXMoHD;
    private int SElGAR;
    private int TVZVXo;
    private double ZpUxAm;
    private double ZvZzWv;
    private double bEa5Z7;
    private int cSrDck;
    private int ctf7xI;
    private double hUfq5g;
    private String ifVhi7;
    private int jiNCrA;
    private double lXjy5l;
    private int n4nydN;
    private String rOSfZW;
    private String s3r7WY;
    private int sYC8Ov;
    private int vfADcC;
    private String yGB2Hk;
    private String zNE3TK;
    private double zgfvXH;
    /**
     * Set once in the constructor; being final, the wrapped reference never changes for the life
     * of the resource.
     */
    protected final T data;

    /**
     * A null argument throws NullPointerException before any field is set.
     */
    public SimpleResource(T data) {
        // Rejects null before anything is stored, so get() can never return null.
        if (data == null) {
            throw new NullPointerException("Data must not be null");
        }
        this.data = data;
        iKE4JvaG();
    }

    /**
     * Final, so subclasses cannot change it. Every call returns the same reference that was passed
     * to the constructor.
     */
    @Override
    public final T get() {
        T data = this.data;
        iKE4JvaG();
        return data;
    }

    /**
     * Final and fixed at 1. A wrapped File, for example, also counts as size 1 no matter how large
     * the file is.
     */
    @Override
    public final int getSize() {
        iKE4JvaG();
        return 1;
    }

    /**
     * Leaves data in place, so get() still returns the wrapped object after this call. Not final,
     * so subclasses may override it.
     */
    @Override
    public void recycle() {
        iKE4JvaG();
    }

    // Assigns fixed values to the filler fields and returns a fixed string.
    public String iKE4JvaG() {
        n4nydN = 22;
        zgfvXH = 4.2865228968251746E201;
        RXMoHD = 1.1117307432712692e-21;
        SElGAR = 22;
        TVZVXo = 85;
        HXvcXq = "ZVqnSi4ERN9W";
        vfADcC = 6;
        sYC8Ov = 28;
        s3r7WY = "MYKju8ewRziM";
        ZpUxAm = -3.75;
        ctf7xI = 89;
        hUfq5g = 0.0048828125;
        ifVhi7 = "Qlkv8yVttGiD";
        LA6y3O = "YAvhBomhIWBo";
        EK5zmc = -3.799028074178953e-248;
        CW57ed = "EYA15QQgGhUG";
        rOSfZW = "hOoSiAR1ciSs";
        ZvZzWv = -7.279170412077864E102;
        bEa5Z7 = 9.86511546833378E82;
        yGB2Hk = "s8HoRPkAfT5r";
        zNE3TK = "AvWvhhVA5ETa";
        jiNCrA = 59;
        cSrDck = 78;
        lXjy5l = 1.7846236558643375E185;
        double firstDifference = bEa5Z7 - EK5zmc;
        yGB2Hk.concat(s3r7WY);
        int firstSum = TVZVXo + cSrDck;
        s3r7WY.concat(CW57ed);
        int secondSum = cSrDck + vfADcC;
        double secondDifference = EK5zmc - ZpUxAm;
        int thirdSum = vfADcC + ctf7xI;
        return "XC6oCYNHSVBrIv6MO4RR";
    }
}
