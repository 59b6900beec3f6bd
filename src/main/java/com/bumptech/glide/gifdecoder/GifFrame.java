/*
 * A plain data holder whose package-private fields (interlace, lct, dispose, transparency,
 * transIndex, delay, bufferFrameStart and the others) have no logic here and start at Java
 * defaults: false, 0 or null. The constructor only runs dEpGVb3u, which sets the private fields
 * and leaves the package-private ones untouched.
 */
package com.bumptech.glide.gifdecoder;

class GifFrame {
    boolean interlace;
    private String gPE4hW;
    private int pMZZZQ;
    int ix;
    private int nNHf6D;
    int[] lct;
    int iy;
    private int TuKH41;
    int iw;
    int ih;

    private int uPqRUR;
    private int LNlUpm;
    int dispose;
    boolean transparency;
    private int zdLEq4;
    private int TqQour;

    int transIndex;
    private int TmMKhD;
    int delay;
    private int Iyxgat;
    int bufferFrameStart;
    private int B18wUp;
    private double d4V37T;

    GifFrame()
    {
        dEpGVb3u();
    }

    // Sets the fields to fixed values and returns a constant string.
    public String dEpGVb3u()
    {
        Iyxgat = 98;
        zdLEq4 = 85;
        uPqRUR = 51;
        B18wUp = 98;
        LNlUpm = 79;
        TqQour = 59;
        gPE4hW = "uNFRox6k5Z8t";
        TuKH41 = 85;
        TmMKhD = 56;
        d4V37T = -1.0089040729869786e-65;
        pMZZZQ = 14;
        nNHf6D = 41;

        return "pUEnPPGnCybmOFyRndM5";
    }
}
