/*
 * FileResource is a SimpleResource of File. It inherits every rule of that class: a non-null
 * wrapped file, get() returning the same File reference, a size of 1 whatever the file length, and
 * a recycle that leaves the file untouched. The constructor passes the file up and adds no
 * behaviour of its own. FileDecoder builds one of these for each File it decodes.
 */
package com.bumptech.glide.load.resource.file;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

/**
 * A resource that wraps a {@link File} object.
 */
public class FileResource extends SimpleResource<File> {
    /**
     * The file is stored through the SimpleResource superclass; this class adds no resource
     * behaviour of its own.
     */
    public FileResource(File file) {
        // Must come first in the constructor. A null file throws NullPointerException from the
        // superclass here, before the next line runs.
        super(file);
        iSzaCdOj();
    }
    private String ET6l8Y;
    private int TDuFoS;
    private String J1EbPS;
    private String TlDKL4;
    private String cdXSd8;
    private double EiWr12;
    private int Bwuivh;
    private int BdxCs9;
    private int C1TlvP;
    private int PA7ZLp;
    private double O8oixA;
    private int DKMtlO;
    private double WnU7Jc;
    private String W1aAJH;
    private double bJhYa5;
    private String XIymkQ;
    private String XjPPyL;
    private double EqWnk7;
    private double P5UzYr;
    private double JIBbFl;
    private String gHpAoA;
    private double fkRJKx;
    private double tgmAUL;
    private String pwoxZA;
    private double r4WP2t;
    private String uBnnRd;
    private int ehKDgs;
    private int h5gn3s;

    public String iSzaCdOj() {
        tgmAUL = -4.2650451831721933e-134;
        J1EbPS = "Lu221Mr9F3oz";
        PA7ZLp = 53;
        pwoxZA = "e3EQirrjtn1u";
        C1TlvP = 71;
        gHpAoA = "Jji864emFQFX";
        EiWr12 = -9.485687950320943E82;
        ehKDgs = 25;
        uBnnRd = "X8Xw5kL3FXy5";
        TlDKL4 = "fcJ9e5h9Og5S";
        WnU7Jc = 7.532522082464017E59;
        Bwuivh = 50;
        BdxCs9 = 23;
        fkRJKx = 3.5494216806390423E31;
        O8oixA = 4.742843975160471E81;
        JIBbFl = 7.722661445640823E134;
        XIymkQ = "F4a4MyKif5DP";
        bJhYa5 = -6.106223455874096E75;
        W1aAJH = "x3v5ZBbGxlcZ";
        ET6l8Y = "dOMgfUF3vEw8";
        XjPPyL = "VYDUx9vjdM1P";
        EqWnk7 = -1.2118982890558956E192;
        h5gn3s = 17;
        P5UzYr = 2.6320489713046697E281;
        cdXSd8 = "mp4Lc6vsjEVA";
        DKMtlO = 7;
        TDuFoS = 77;
        r4WP2t = 3.3714884343412716E146;
        int firstSum = DKMtlO + TDuFoS;
        int secondSum = TDuFoS + Bwuivh;
        double difference = EiWr12 - tgmAUL;
        int thirdSum = Bwuivh + BdxCs9;
        int fourthSum = BdxCs9 + C1TlvP;
        return "ugDQXMDfTU9jgeCCxbWB";
    }
}
