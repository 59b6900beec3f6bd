/*
 * Loads ParcelFileDescriptor data for File models by passing a Uri-to-ParcelFileDescriptor loader
 * up to the FileLoader superclass. The Context constructor gets that Uri loader from Glide.
 * Factory.build gets one from the GenericLoaderFactory and wraps it in a new loader on each call.
 * Apart from the loader handed to the superclass, both classes hold only constant-valued private
 * fields, and teardown merely reassigns the factory's.
 */
package com.bumptech.glide.load.model.file_descriptor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.File;

/**
 * Loads file descriptors for {@link File} models through the given
 * {@link Uri} loader.
 */
public class FileDescriptorFileLoader extends FileLoader<ParcelFileDescriptor> implements FileDescriptorModelLoader<File> {
    private String mumR6M,hqGYhC,MPuq9k;
    private double OgBClI,TFNVt5,ccB1Sh;
    private int hmJwFn;

    /**
     * Chaining to the loader constructor means the filler runs twice for one object, which is
     * harmless since it only assigns constants.
     */
    public FileDescriptorFileLoader(Context context) {
        // Glide's static builder supplies the Uri loader for this context, before the other
        // constructor stores it through super.
        this(Glide.buildFileDescriptorModelLoader(Uri.class, context));
        MGoJQ4hB();
    }

    public FileDescriptorFileLoader(ModelLoader<Uri, ParcelFileDescriptor> concreteLoader) {
        // The Uri loader is kept by FileLoader; this class adds no loading logic of its own.
        super(concreteLoader);
        MGoJQ4hB();
    }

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
     * Factory for {@link FileDescriptorFileLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<File, ParcelFileDescriptor> {
        private String VYG396,AfmYNe;
        private double ZBDX7O,SNY6oo;
        private int B25wLT,feUdJ6;

        public Factory() {
            Iqd55hxU();
        }

        @Override
        public ModelLoader<File, ParcelFileDescriptor> build(Context context,
                GenericLoaderFactory multiFactory) {
            // Asks the shared factory for the loader registered for Uri models and
            // ParcelFileDescriptor data, so File loading follows whatever Uri loader is configured
            // there.
            ModelLoader<Uri, ParcelFileDescriptor> result =
                    multiFactory.buildModelLoader(Uri.class, ParcelFileDescriptor.class);
            // A new FileDescriptorFileLoader is created on every build call; the factory does not
            // cache it.
            FileDescriptorFileLoader fileDescriptorLoader = new FileDescriptorFileLoader(result);
            Iqd55hxU();
            return fileDescriptorLoader;
        }

        @Override
        public void teardown() {
            // No resources are held, so teardown only reassigns the factory's constant fields.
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
