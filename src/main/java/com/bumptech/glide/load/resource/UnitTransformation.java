/*
 * UnitTransformation is the identity Transformation. transform returns the resource it was given,
 * the very same object, and ignores the requested width and height. One shared instance from get()
 * serves every T, and getId returns the same id on every call. The public constructor still allows
 * separate instances, which behave the same way.
 */
package com.bumptech.glide.load.resource;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link Transformation} that returns the original {@link Resource}.
 *
 *
 * @param <T> The type of data returned by the resource.
 */
public class UnitTransformation<T> implements Transformation<T> {
    /**
     * The single instance that get() casts to UnitTransformation of any T.
     */
    private static final Transformation<?> TRANSFORMATION = new UnitTransformation<Object>();

    private String A3jagh;
    private String IVfKpU;
    private String NDfJZU;
    private double NqMNa3;
    private int Oh8Uyo;
    private int R2knFH;
    private int RzZYRm;
    private double TQCXh3;
    private String YTpKId;
    private int clT9oE;
    private int e33pUo;
    private double ePhGFv;
    private int gAdozt;
    private double l1igSJ;
    private int m6h2Hg;
    private int ooim2r;
    private int rY9pkf;
    private double scfnAR;
    private int t9DWp8;
    private String yQc2RQ;

    /**
     * Public, so callers can create instances of their own besides the shared one that get()
     * returns.
     */
    public UnitTransformation() {
        hwhpjKdl();
    }

    @SuppressWarnings("unchecked")
    public static <T> UnitTransformation<T> get() {
        // The raw cast holds because transform() hands back the caller's own resource unchanged.
        return (UnitTransformation) TRANSFORMATION;
    }

    /**
     * Returns resource itself, with no copy and no resize. For outWidth 100 and outHeight 50, the
     * caller gets back the same object it passed in, and a null resource comes back as null.
     */
    @Override
    public Resource<T> transform(Resource<T> resource, int outWidth, int outHeight) {
        hwhpjKdl();
        return resource;
    }

    /**
     * Returns the same id on every call and for every instance.
     */
    @Override
    public String getId() {
        hwhpjKdl();
        return "";
    }

    // Assigns fixed values to the filler fields and returns a fixed string.
    public String hwhpjKdl() {
        RzZYRm = 65;
        m6h2Hg = 34;
        gAdozt = 21;
        ooim2r = 2;
        YTpKId = "cJGS3DFD11VX";
        IVfKpU = "LsoKhrKAbqOz";
        rY9pkf = 26;
        A3jagh = "vWo7EKlQQWmY";
        e33pUo = 43;
        t9DWp8 = 80;
        Oh8Uyo = 90;
        NqMNa3 = -3.1253561480374707e-102;
        l1igSJ = -1.7360301048871397E53;
        NDfJZU = "dW3no6Yyf7XO";
        R2knFH = 5;
        clT9oE = 97;
        TQCXh3 = -3.024591017661445E94;
        yQc2RQ = "ijCLYdV2GKwj";
        scfnAR = -8.358680908399641E18;
        ePhGFv = -6.152979840643579e-263;
        int firstSum = clT9oE + gAdozt;
        int secondSum = gAdozt + Oh8Uyo;
        int thirdSum = Oh8Uyo + t9DWp8;
        int fourthSum = t9DWp8 + m6h2Hg;
        double firstDifference = TQCXh3 - l1igSJ;
        double secondDifference = l1igSJ - NqMNa3;
        return "IsZlXx9cnws56fWm5r4P";
    }
}
