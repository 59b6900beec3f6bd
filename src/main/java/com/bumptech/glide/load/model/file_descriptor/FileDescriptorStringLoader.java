/*
 * Adapts String models to ParcelFileDescriptor loading by extending StringLoader with a
 * Uri-to-ParcelFileDescriptor loader, taken either from Glide for a given context or from the
 * caller. The nested Factory creates one loader per build call around the Uri loader that the
 * GenericLoaderFactory supplies, and never passes on the context it receives. Loader and factory
 * each reset their private fields to fixed values in a filler method run from constructors, build
 * and teardown.
 */
package com.bumptech.glide.load.model.file_descriptor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;

/**
 * Loads file descriptors for {@link String} models through the given
 * {@link Uri} loader.
 */
public class FileDescriptorStringLoader extends StringLoader<ParcelFileDescriptor>
    implements FileDescriptorModelLoader<String> {
    /**
     * Written only by HWlEHA6I, which assigns the same values on every call.
     */
    private String bVGeJ1,agLiyN,plEQNv;
    private double efiiUQ,fUT8zL,KrOMtP;
    private int bADLQW,n2oTXC;

    /**
     * Looks up the Uri loader for this context and delegates to the loader constructor, so
     * the filler runs twice per object.
     */
    public FileDescriptorStringLoader(Context context) {
        // Unlike the resource loader, no context is handed to StringLoader; the context serves
        // only to look up the Uri loader.
        this(Glide.buildFileDescriptorModelLoader(Uri.class, context));
        HWlEHA6I();
    }

  public FileDescriptorStringLoader(ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
    super(uriLoader);
      HWlEHA6I();
  }

    /**
     * Only the assignments persist: gap is a local difference, so after the call the fields hold
     * the constants above whatever ran before.
     */
    public String HWlEHA6I() {
        this.bVGeJ1 = "t7gVKwsvPffd";
        this.efiiUQ = 1.1301073225982834E209;
        this.KrOMtP = 6.326845933622193e-242;
        this.agLiyN = "MPUyGycN1KXB";
        this.fUT8zL = -5.739718509874451e-41;
        this.bADLQW = 30;
        this.n2oTXC = 69;
        this.plEQNv = "Jyf4INIBP7Th";
        double gap = efiiUQ - fUT8zL;
        return "esIQ8VnfKMwIjPEo3X67";
    }

  /**
   * Factory for {@link FileDescriptorStringLoader}s.
   */
    public static class Factory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        private String uXDUdL,cEC4Ff,VAInsm,WhKUdX,lzZsKi,xZ9m5z;
        private double D263nm,Rf521V,e3pa6k,iUX3xT,vB6CGu,xRL2zB;
        private int aHOgDJ,b93Umw,fozRVU,p2zjiu,P1Orlj,QZLqfD,kO9YYv;

        public Factory() {
            mJyTtfcx();
        }

        /**
         * Each call creates a separate loader around the multi-factory's
         * Uri-to-ParcelFileDescriptor loader; String models therefore resolve through that Uri
         * loader.
         */
        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(Context context,
                GenericLoaderFactory multiFactory) {
            // The context parameter is not passed on, so a loader built here is equivalent to one
            // made with the uriLoader constructor directly.
            FileDescriptorStringLoader fileDescriptorLoader = new FileDescriptorStringLoader(
                    multiFactory.buildModelLoader(Uri.class, ParcelFileDescriptor.class));
            mJyTtfcx();
            return fileDescriptorLoader;
        }

        @Override
        public void teardown() {
            // The factory holds no resources to release; teardown only reassigns the same fixed
            // values.
            mJyTtfcx();
        }

        /**
         * Sets all nineteen fields above to fixed values; firstSum is 16 + 33 = 49 and secondSum
         * is 33 + 89 = 122, but both, the gap and the concat result stay local, so repeated calls
         * leave the same state.
         */
        public String mJyTtfcx() {
            this.aHOgDJ = 76;
            this.vB6CGu = 1.5084376176887019e-248;
            this.QZLqfD = 23;
            this.uXDUdL = "K7XPohbi3Hj7";
            this.Rf521V = -3.2630240699000905e-155;
            this.e3pa6k = 4.708962946261814e-104;
            this.lzZsKi = "Onw6anRCuXhR";
            this.p2zjiu = 89;
            this.D263nm = 1.4236310451781873E28;
            this.iUX3xT = 8.116750736499458E97;
            this.kO9YYv = 61;
            this.P1Orlj = 38;
            this.b93Umw = 33;
            this.cEC4Ff = "PQ6FJ4ISErYW";
            this.VAInsm = "uVUXFcqDMYaK";
            this.WhKUdX = "pLJnwtrQbr8K";
            this.xZ9m5z = "ijmIhQZiOE6f";
            this.fozRVU = 16;
            this.xRL2zB = 5.016456510113119E205;
            int firstSum = fozRVU + b93Umw;
            WhKUdX.concat(uXDUdL);
            int secondSum = b93Umw + p2zjiu;
            double gap = Rf521V - vB6CGu;
            return "eWlHnSpNTAsNL2tGVBRW";
        }
    }
}
