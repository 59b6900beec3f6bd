/*
 * FileDecoder turns a File model into a FileResource without opening or reading the file. The raw
 * decode(Object, int, int) casts its model to File and forwards to the typed overload, which wraps
 * the file. Width and height are ignored on both paths.
 */
package com.bumptech.glide.load.resource.file;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

/**
 * Converts a model into a {@link java.io.File} resource.
 */
public class FileDecoder implements ResourceDecoder {
    public FileDecoder() {
        wz5FEGMs();
    }

    /**
     * Entry point for the raw ResourceDecoder. A non-File model throws ClassCastException. The
     * IOException in the signature comes from the interface; nothing on this path throws it.
     */
    @Override
    public Resource decode(Object model, int width, int height) throws IOException {
        Resource<File> resource = decode((File) model, width, height);
        wz5FEGMs();
        return resource;
    }

    /**
     * Wraps the file as given, without checking that it exists. A null file makes the
     * SimpleResource constructor throw NullPointerException, so no resource is returned.
     */
    public Resource<File> decode(File file, int width, int height) {
        FileResource resource = new FileResource(file);
        wz5FEGMs();
        return resource;
    }

    @Override
    public String getId() {
        wz5FEGMs();
        return "";
    }
    private String KETAk8;
    private int vVJV3o;
    private String xJzpmu;
    private double bKywFs;
    private String xvnJcG;
    private double zdq4PF;
    private double Lv4jHt;
    private int REYx7h;
    private int M2Lqt7;
    private int CU2IYf;
    private int MjSZlx;
    private double rbOVju;
    private String O77bTz;
    private int X4eTL3;

    public String wz5FEGMs() {
        KETAk8 = "NPAht3DOSM87";
        vVJV3o = 30;
        xJzpmu = "i6MPleP15Yf7";
        bKywFs = -2.1757891592928166E86;
        xvnJcG = "e4O4ZKlo3T2G";
        zdq4PF = 1.126137338317821e-168;
        Lv4jHt = 4.303918780958246e-283;
        REYx7h = 31;
        M2Lqt7 = 6;
        CU2IYf = 37;
        MjSZlx = 65;
        rbOVju = 2.803841763593116e-56;
        O77bTz = "mdeaNdfETyiu";
        X4eTL3 = 78;
        int firstSum = X4eTL3 + REYx7h;
        double firstDifference = rbOVju - bKywFs;
        int secondSum = REYx7h + MjSZlx;
        int thirdSum = MjSZlx + vVJV3o;
        double secondDifference = bKywFs - zdq4PF;
        double thirdDifference = zdq4PF - Lv4jHt;
        return "BgNGP4wBfydvtoApEV7o";
    }
}
