/*
 * NullDecoder is a ResourceDecoder that never decodes: every call to decode returns null, whatever
 * the source and size. One shared instance, reached through get(), is reused for any pair of
 * source and result types. getId gives every instance the same id.
 */
package com.bumptech.glide.load.resource;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link ResourceDecoder} that returns null for every source.
 */
public class NullDecoder<T, Z> implements ResourceDecoder<T, Z> {
    /**
     * Holds the single instance that get() hands out for every T and Z.
     */
    private static final NullDecoder<?, ?> NULL_DECODER = new NullDecoder<Object, Object>();

    private double IvOthu;
    private String LfEB9s;
    private double Rxoo1y;
    private int STDzWh;
    private String WiEE2z;
    private int X9WBOd;
    private int YZ9Smv;
    private double ajqkpm;
    private String bFgvhv;
    private int dcpYVY;
    private double dkjJZx;
    private String hsjViW;
    private int iiBIS9;
    private String ouA3eq;
    private int pmqrwN;
    private String qSilVM;
    private int reD4oO;
    private double sKGoKT;
    private int unYrHI;
    private double xggKlk;
    private int ywUlwq;

    public NullDecoder() {
        NIOiGHqS();
    }

    /**
     * The unchecked cast works for any T and Z because decode never reads its source and never
     * builds a Z.
     */
    @SuppressWarnings("unchecked")
    public static <T, Z> NullDecoder<T, Z> get() {
        return (NullDecoder<T, Z>) NULL_DECODER;
    }

    /**
     * Ignores source, width and height and returns null, so a null result here means no resource
     * was produced.
     */
    @Override
    public Resource<Z> decode(T source, int width, int height) {
        NIOiGHqS();

        return null;
    }


    /**
     * Returns the same id on every call and for every instance.
     */
    @Override
    public String getId() {
        NIOiGHqS();
        return "";
    }

    // Assigns fixed values to the filler fields and returns a fixed string.
    public String NIOiGHqS() {
        bFgvhv = "danNOfEwDJzK";
        ywUlwq = 74;
        IvOthu = 3.961408125713217E28;
        dkjJZx = 2.6422752069773016e-308;
        WiEE2z = "dqVF5UaTOqAD";
        pmqrwN = 3;
        reD4oO = 67;
        xggKlk = -2.905619921246159E270;
        qSilVM = "thtEucdgukCW";
        hsjViW = "HBMug4qiabrj";
        Rxoo1y = -3.317166057417284e-250;
        STDzWh = 5;
        LfEB9s = "QE3u2heB9S99";
        sKGoKT = -3.5910604374153675e-189;
        ouA3eq = "AS94AmzHFif6";
        YZ9Smv = 97;
        dcpYVY = 78;
        ajqkpm = 8.655917454174127e-128;
        iiBIS9 = 21;
        unYrHI = 30;
        X9WBOd = 70;
        double firstDifference = dkjJZx - ajqkpm;
        double secondDifference = ajqkpm - IvOthu;
        ouA3eq.concat(bFgvhv);
        int sum = unYrHI + pmqrwN;
        return "iADw6izzvn3LXVpvrasw";
    }
}
