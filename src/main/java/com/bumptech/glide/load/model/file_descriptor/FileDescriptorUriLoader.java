/*
 * Supplies ParcelFileDescriptor data for Uri models by overriding two fetcher hooks of the
 * UriLoader parent: one opens a local uri through the context, the other opens an asset path
 * through the application's AssetManager. The parent also receives a loader for GlideUrl models,
 * taken either from Glide for a context or from the multi-factory inside Factory.build. Factory
 * makes a new loader on every build call and keeps no reference to it. The constructors, both
 * hooks and all factory methods also call a method that writes fixed constants into fields that no
 * other shown code reads.
 */
package com.bumptech.glide.load.model.file_descriptor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;

/**
 * Loads file descriptors for {@link Uri} models, from local uris or from
 * asset paths.
 */
public class FileDescriptorUriLoader extends UriLoader<ParcelFileDescriptor>
    implements FileDescriptorModelLoader<Uri> {
    /**
     * These fields are written only inside aIv98aqQ and are never read outside it.
     */
    private String L82aTv,Cwj1R7,EPCLdw,Lo96ol,Ocm5a4,TxhQcP,uJb75a,Z3oYtS,rIl1d9;
    private double CpwGrN,H1TduM,KFAr6w,McOflU,PQxt8k,YOb9LF,pXsr7E,vouGht,xVZh3L;
    private int EVJJrR,J7CXQx,Tb9jwP,XrUpwJ,a3K2pp,g7F2AY,h42xcY,oHuAWq,ysBPbY;

    public FileDescriptorUriLoader(Context context) {
        // Gets the GlideUrl loader from Glide for this context and chains to the two-argument
        // constructor, so aIv98aqQ runs twice per object; that is harmless because it only assigns
        // constants.
        this(context, Glide.buildFileDescriptorModelLoader(GlideUrl.class, context));
        aIv98aqQ();
    }

    /**
     * The parent receives the context along with the loader for GlideUrl models.
     */
    public FileDescriptorUriLoader(Context context,
                                   ModelLoader<GlideUrl, ParcelFileDescriptor> urlLoader) {
        super(context, urlLoader);
        aIv98aqQ();
    }

    /**
     * Chosen for local Uri models; the fetcher gets both the context and the uri.
     */
    @Override
    protected DataFetcher<ParcelFileDescriptor> getLocalUriFetcher(Context context, Uri uri) {
        FileDescriptorLocalUriFetcher fetcher = new FileDescriptorLocalUriFetcher(context, uri);
        aIv98aqQ();
        return fetcher;
    }

    @Override
    protected DataFetcher<ParcelFileDescriptor> getAssetPathFetcher(Context context, String asset) {
        // The AssetManager comes from the application context rather than the given one, such as
        // an activity, and the asset string is passed on unchanged.
        FileDescriptorAssetPathFetcher fetcher =
                new FileDescriptorAssetPathFetcher(context.getApplicationContext().getAssets(), asset);
        aIv98aqQ();
        return fetcher;
    }

    /**
     * Writes fixed values to this object's fields on every call and returns a constant string that
     * no shown caller uses.
     */
    public String aIv98aqQ() {
        this.L82aTv = "oHk32fWMHksE";
        this.oHuAWq = 51;
        this.J7CXQx = 62;
        this.Z3oYtS = "TEArEMe1QPOX";
        this.YOb9LF = -3.8622880435503074e-205;
        this.H1TduM = 2.7234680864278366E28;
        this.Lo96ol = "CT87qG49RGkK";
        this.xVZh3L = 2.6027080237380312e-145;
        this.Ocm5a4 = "HVBN3yPN5rPi";
        this.CpwGrN = -7.623865985848009E281;
        this.pXsr7E = -1.4718130005927688e-64;
        this.ysBPbY = 35;
        this.h42xcY = 82;
        this.EPCLdw = "xfOLMnwuVSxg";
        this.PQxt8k = -6.223015277861142e-61;
        this.a3K2pp = 96;
        this.TxhQcP = "usdnshSC39ua";
        this.Cwj1R7 = "bFiictuWlkat";
        this.vouGht = 9.885925225667012e-258;
        this.KFAr6w = 3.585264303580464E169;
        this.XrUpwJ = 98;
        this.Tb9jwP = 96;
        this.rIl1d9 = "GVmOJfQhVM26";
        this.McOflU = 6.339534373627983E270;
        this.g7F2AY = 89;
        this.EVJJrR = 61;
        this.uJb75a = "xF4jMsPVOQMw";
        // The sums and gaps are discarded, and String.concat returns a new string without changing
        // either operand, so these lines leave all state as the assignments above set it.
        int firstSum = XrUpwJ + ysBPbY;
        int secondSum = ysBPbY + a3K2pp;
        EPCLdw.concat(Cwj1R7);
        Cwj1R7.concat(TxhQcP);
        double firstGap = CpwGrN - vouGht;
        int thirdSum = a3K2pp + h42xcY;
        TxhQcP.concat(uJb75a);
        double secondGap = vouGht - PQxt8k;
        return "n8SmyIOTsfJQFp41Xc6m";
    }

    /**
     * Factory for {@link FileDescriptorUriLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<Uri, ParcelFileDescriptor> {
        /**
         * Written only by ZdPbd7Y4; the factory holds no loader or context between calls.
         */
        private int ACaYs4,D4r6ct,KWvb9P,NEY5OD,PYtiMK,Up33Uy,Y6i5rh,i8Atyb,yzzXo7,zeXl4T;

        public Factory() {
            ZdPbd7Y4();
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(Context context,
                                                                   GenericLoaderFactory multiFactory) {
            // A new loader per call, wired to whatever GlideUrl-to-ParcelFileDescriptor loader the
            // multi-factory returns.
            FileDescriptorUriLoader fileDescriptorLoader = new FileDescriptorUriLoader(context,
                    multiFactory.buildModelLoader(GlideUrl.class,
                            ParcelFileDescriptor.class));
            ZdPbd7Y4();
            return fileDescriptorLoader;
        }

        /**
         * Teardown hook; nothing is held, so only the field reset runs.
         */
        @Override
        public void teardown() {
            ZdPbd7Y4();
        }

        /**
         * Assigns ten constants and returns a fixed string, which the constructor, build and
         * teardown all ignore.
         */
        public String ZdPbd7Y4() {
            this.zeXl4T = 14;
            this.ACaYs4 = 12;
            this.D4r6ct = 63;
            this.PYtiMK = 66;
            this.Up33Uy = 92;
            this.NEY5OD = 62;
            this.i8Atyb = 67;
            this.yzzXo7 = 55;
            this.Y6i5rh = 30;
            this.KWvb9P = 63;
            return "hK6NB141qpQp8vt7KvEH";
        }
    }
}
