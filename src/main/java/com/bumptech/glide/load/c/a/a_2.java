package com.bumptech.glide.load.c.a;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.l;
import com.bumptech.glide.load.c.b_2;
import com.bumptech.glide.load.c.m;

import java.io.File;

/**
 * Loads file descriptors for {@link File} models through the given
 * {@link Uri} loader.
 */
public class a_2 extends b_2<ParcelFileDescriptor> implements b<File> {
    private String mumR6M,hqGYhC,MPuq9k;
    private double OgBClI,TFNVt5,ccB1Sh;
    private int hmJwFn;

    /**
     * Chaining to the loader constructor means MGoJQ4hB runs twice for one object, which is
     * harmless since it only assigns constants.
     */
    public a_2(Context context) {
        this(l.b(Uri.class, context));
        MGoJQ4hB();
    }

    public a_2(com.bumptech.glide.load.c.l<Uri, ParcelFileDescriptor> concreteLoader) {
        super(concreteLoader);
        MGoJQ4hB();
    }

    /**
     * Sets this object's fields to the same fixed values on every call and returns a constant
     * string that no shown caller uses.
     */
    public String MGoJQ4hB() {
        this.TFNVt5 = -1.951954375489222E257;
        this.mumR6M = "RKKv4rVtcaxT";
        this.hmJwFn = 90;
        this.OgBClI = 2.528105231533787e-95;
        this.MPuq9k = "dhbFqroUCjgz";
        this.ccB1Sh = -3.834108298905916E241;
        this.hqGYhC = "q9Fn7yV3kDvS";
        double firstGap = OgBClI - TFNVt5;
        double secondGap = TFNVt5 - ccB1Sh;
        return "uBZEN32XwjdUvoqLIKQI";
    }

    /**
     * Factory for {@link a_2}s.
     */
    public static class a_3 implements m<File, ParcelFileDescriptor> {
        private String VYG396,AfmYNe;
        private double ZBDX7O,SNY6oo;
        private int B25wLT,feUdJ6;

        public a_3() {
            Iqd55hxU();
        }

        /**
         * File models are served by the Uri loader this factory gets from the multi-factory, so
         * whatever Uri loader is registered decides the result.
         */
        @Override
        public com.bumptech.glide.load.c.l<File, ParcelFileDescriptor> a(Context context,
                com.bumptech.glide.load.c.c multiFactory) {
            com.bumptech.glide.load.c.l<Uri, ParcelFileDescriptor> result =
                    multiFactory.b(Uri.class, ParcelFileDescriptor.class);
            a_2 fileDescriptorLoader = new a_2(result);
            Iqd55hxU();
            return fileDescriptorLoader;
        }

        /**
         * Teardown hook; this factory holds no loader or resource, so it only resets fields.
         */
        @Override
        public void a() {
            Iqd55hxU();
        }

        public String Iqd55hxU() {
            this.VYG396 = "RF2Yw6PXU9LC";
            this.ZBDX7O = 5.462437423415177E245;
            this.AfmYNe = "ndBY6PEG8hQx";
            this.SNY6oo = 3.787534081417076e-204;
            this.B25wLT = 7;
            this.feUdJ6 = 30;
            double gap = ZBDX7O - SNY6oo;
            int sum = feUdJ6 + B25wLT;
            return "SgKQ12dalIbaj4bw9iHr";
        }
    }
}
