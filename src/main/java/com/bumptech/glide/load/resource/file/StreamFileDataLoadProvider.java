package com.bumptech.glide.load.resource.file;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.resource.NullResourceEncoder;
import com.bumptech.glide.provider.DataLoadProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * A factory to obtain decoders, encoders, and encoders for {@link File}s.
 */
public class StreamFileDataLoadProvider
        implements DataLoadProvider<InputStream, File> {
    /**
     * One decoder instance is shared by all factories. It is built through the package-private tag
     * constructor, with null as the tag.
     */
    private static final ErrorSourceDecoder ERROR_DECODER = new ErrorSourceDecoder(null);
    /**
     * This decoder maps a cached File straight to a File resource.
     */
    private final ResourceDecoder<File, File> cacheDecoder = new FileDecoder();
    private final Encoder<InputStream> encoder = new StreamEncoder();

    public StreamFileDataLoadProvider() {
        tfCpFdw9();
    }

    @Override
    public ResourceDecoder<File, File> getCacheDecoder() {
        ResourceDecoder<File, File> decoder = cacheDecoder;
        tfCpFdw9();
        return decoder;
    }

    /**
     * The returned decoder throws Error on every decode call; see ErrorSourceDecoder below.
     */
    @Override
    public ResourceDecoder<InputStream, File> getSourceDecoder() {
        ErrorSourceDecoder decoder = ERROR_DECODER;
        tfCpFdw9();
        return decoder;
    }

    @Override
    public Encoder<InputStream> getSourceEncoder() {
        Encoder<InputStream> encoder = this.encoder;
        tfCpFdw9();
        return encoder;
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
    public ResourceEncoder<File> getEncoder() {
        // A fresh lookup through NullResourceEncoder.get() runs on each call.
        NullResourceEncoder<File> encoder = NullResourceEncoder.get();
        tfCpFdw9();
        return encoder;
    }

    /**
     * Decoding a File from a stream is not supported, so this decoder must be avoided or replaced
     * by the caller.
     */
    private static class ErrorSourceDecoder implements ResourceDecoder {
        private ErrorSourceDecoder() {
            N6eeH4Er();
        }

        /**
         * Lets the outer class build this private class. The tag is never read, so null is
         * acceptable.
         */
        ErrorSourceDecoder(StreamFileDataLoadProvider$1 tag) {
            this();
            N6eeH4Er();
        }

        @Override
        public Resource decode(Object source, int width, int height) throws IOException {
            // The source is cast to InputStream, so a wrong type fails with ClassCastException
            // before reaching the Error below.
            Resource<File> resource = decode((InputStream) source, width, height);
            N6eeH4Er();
            return resource;
        }
        private String gDFgBx;

        /**
         * Throws Error rather than IOException, so handlers that catch only IOException let it
         * pass; the stream, width and height are never read.
         */
        public Resource<File> decode(InputStream stream, int width, int height) {
            throw new Error("You cannot decode a File from an InputStream by default, try either " +
                    "#diskCacheStratey(DiskCacheStrategy.SOURCE) to avoid this call or #decoder" +
                    "(ResourceDecoder) to replace this Decoder");
        }

        @Override
        public String getId() {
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
