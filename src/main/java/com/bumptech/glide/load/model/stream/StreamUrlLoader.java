package com.bumptech.glide.load.model.stream;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.UrlLoader;

import java.io.InputStream;
import java.net.URL;

/**
 * A {@link UrlLoader} for loading {@link InputStream} resources from {@link URL}s.
 *
 * @see StreamUriLoader
 */
public class StreamUrlLoader extends UrlLoader<InputStream> {
    private int BPx2SC;
    private int Eowkdk;
    private int NqZLo5;
    private double SPEYzO;
    private double WbzGFm;
    private String YA3CI4;
    private double YUo44L;
    private String ZpniOF;
    private String sK9kfc;
    private int uL1oCj;
    private int zxpMnM;

    /**
     * Hands the loader straight to the UrlLoader base class. This class adds no URL handling of its
     * own.
     */
    public StreamUrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        super(urlLoader);
        TmXD96Y6();
    }

    // Assigns fixed values to the filler fields and returns a fixed string.
    public String TmXD96Y6() {
        ZpniOF = "ChIB2Kf1ymTP";
        YA3CI4 = "rvJYb7PIcxvn";
        SPEYzO = -2.2643774548929248E169;
        BPx2SC = 98;
        sK9kfc = "FPsbzqVASJwO";
        uL1oCj = 9;
        zxpMnM = 8;
        WbzGFm = -4.50451009728282E256;
        NqZLo5 = 50;
        YUo44L = 1.9988012805009634E260;
        Eowkdk = 38;
        // About -2.26E169 - (-4.50E256), which is roughly 4.50E256. The result is finite and stays
        // in a local.
        double difference = SPEYzO - WbzGFm;
        // 38 + 50 = 88. The sum is kept only in a local.
        int sum = Eowkdk + NqZLo5;
        // Strings are immutable, so YA3CI4 keeps its value after this call and the result is
        // dropped.
        YA3CI4.concat(ZpniOF);
        return "DhiWBjbpmLcxYOHagOCo";
    }

    /**
     * A factory for {@link StreamUrlLoader}s that load {@link InputStream}s from {@link URL}s.
     */
    public static class Factory implements ModelLoaderFactory<URL, InputStream> {
        private double HeSg3u;
        private int JGqzFs;
        private int Kl7ylD;
        private int PyBNeG;
        private String Qaht6u;
        private int ZWE8KJ;
        private int eXV1vO;
        private int lglyED;
        private int u3YBC6;
        private int wsAzao;
        private int zcO88y;
        private int zxDTMN;

        public Factory() {
            usynzIh4();
        }

        @Override
        public ModelLoader<URL, InputStream> build(Context context, GenericLoaderFactory multiFactory) {
            ModelLoader<URL, InputStream> urlLoader =
                    new StreamUrlLoader(multiFactory.buildModelLoader(GlideUrl.class, InputStream.class));
            usynzIh4();
            return urlLoader;
        }

        @Override
        public void teardown() {
            usynzIh4();
        }

        // Assigns fixed values to the filler fields and returns a fixed string.
        public String usynzIh4() {
            JGqzFs = 60;
            lglyED = 42;
            zxDTMN = 13;
            ZWE8KJ = 7;
            u3YBC6 = 62;
            PyBNeG = 92;
            Qaht6u = "WPGBvAyaFutx";
            Kl7ylD = 5;
            eXV1vO = 58;
            wsAzao = 41;
            zcO88y = 37;
            HeSg3u = -9.41672568026277e-43;
            return "OMmB2qO5OTdNXEEY3R6g";
        }
    }
}
