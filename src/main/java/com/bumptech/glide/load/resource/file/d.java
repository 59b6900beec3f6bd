package com.bumptech.glide.load.resource.file;

import com.bumptech.glide.load.b.l;
import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.c.o;
import com.bumptech.glide.load.e;
import com.bumptech.glide.load.f;
import com.bumptech.glide.load.resource.c_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * A factory to obtain decoders, encoders, and encoders for {@link File}s.
 */
public class d
        implements com.bumptech.glide.f.b<InputStream, File> {
    /**
     * One decoder instance is shared by all factories. It is built through the package-private tag
     * constructor, with null as the tag.
     */
    private static final a_2 a = new a_2(null);
    /**
     * This decoder maps a cached File straight to a File resource.
     */
    private final e<File, File> b = new com.bumptech.glide.load.resource.c.a_2();
    private final b_2<InputStream> c = new o();

    public d() {
        tfCpFdw9();
    }

    @Override
    public e<File, File> a() {
        e<File, File> decoder = b;
        tfCpFdw9();
        return decoder;
    }

    /**
     * The returned decoder throws Error on every decode call; see a_2 below.
     */
    @Override
    public e<InputStream, File> b() {
        a_2 decoder = a;
        tfCpFdw9();
        return decoder;
    }

    @Override
    public b_2<InputStream> c() {
        b_2<InputStream> loader = c;
        tfCpFdw9();
        return loader;
    }
    private double LoBwDp;
    private int K7prO3;
    private String sOhEgy;
    private int JX5T5y;
    private double QaxqMz;
    private String KnKFLB;
    private int aXbesb;
    private int bzFutc;

    public String tfCpFdw9() {
        LoBwDp = 1.8469690404559912E115;
        K7prO3 = 34;
        sOhEgy = "Jynmy8dGCddD";
        JX5T5y = 14;
        QaxqMz = 1.0061396160665481e-16;
        KnKFLB = "u5VYCOYJOA4o";
        aXbesb = 75;
        bzFutc = 88;
        sOhEgy.concat(KnKFLB);
        double difference = LoBwDp - QaxqMz;
        return "BggFGuDTv7fXzTFCgjUn";
    }

    @Override
    public f<File> d() {
        // A fresh lookup through c_2.b() runs on each call.
        c_2<File> encoder = c_2.b();
        tfCpFdw9();
        return encoder;
    }

    /**
     * Decoding a File from a stream is not supported, so this decoder must be avoided or replaced
     * by the caller.
     */
    private static class a_2 implements e {
        private a_2() {
            N6eeH4Er();
        }

        /**
         * Lets the outer class build this private class. The tag is never read, so null is
         * acceptable.
         */
        a_2(d$1 tag) {
            this();
            N6eeH4Er();
        }

        @Override
        public l a(Object source, int width, int height) throws IOException {
            // The source is cast to InputStream, so a wrong type fails with ClassCastException
            // before reaching the Error below.
            l<File> resource = a((InputStream) source, width, height);
            N6eeH4Er();
            return resource;
        }
        private String gDFgBx;

        /**
         * Throws Error rather than IOException, so handlers that catch only IOException let it
         * pass; the stream, width and height are never read.
         */
        public l<File> a(InputStream stream, int width, int height) {
            throw new Error("You cannot decode a File from an InputStream by default, try either " +
                    "#diskCacheStratey(DiskCacheStrategy.SOURCE) to avoid this call or #decoder" +
                    "(ResourceDecoder) to replace this Decoder");
        }

        @Override
        public String a() {
            // This decoder reports an empty id string.
            N6eeH4Er();
            return "";
        }
        private double bdGhtP;
        private double ASLMWd;
        private String CwsjSr;
        private double t1xXJt;
        private String tDty5e;
        private int nNZwzr;
        private int KJkLh8;

        public String N6eeH4Er() {
            tDty5e = "sKqRqq9ThBTB";
            t1xXJt = -4.842877388000488e-08;
            nNZwzr = 60;
            ASLMWd = -1.0748601772107342e-135;
            KJkLh8 = 33;
            bdGhtP = -7.060034896770544E219;
            gDFgBx = "VKxluDZfT2hK";
            CwsjSr = "Mahm2GuXLnr5";
            tDty5e.concat(CwsjSr);
            int sum = nNZwzr + KJkLh8;
            return "Ugxi9r1Fw6X64RIpxCRj";
        }
    }
}
