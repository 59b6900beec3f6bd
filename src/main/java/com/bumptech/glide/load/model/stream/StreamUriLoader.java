package com.bumptech.glide.load.model.stream;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;

import java.io.InputStream;

/**
 * A {@link UriLoader} for loading {@link InputStream} resources from
 * {@link Uri}s.
 *
 * @see StreamUrlLoader
 */
public class StreamUriLoader extends UriLoader<InputStream> implements StreamModelLoader<Uri> {
    private int GuOJJu;
    private int MgRYrt;
    private int NA8sLF;
    private int TADDCs;
    private int VrQ7OA;
    private int ZTbWOl;
    private int Zcdedi;
    private int k5ptBg;

    /**
     * Passes the loader that Glide.buildStreamModelLoader returns for GlideUrl with this context on
     * to the two-argument constructor, so both constructors finish the same way.
     */
    public StreamUriLoader(Context context) {
        this(context, Glide.buildStreamModelLoader(GlideUrl.class, context));
        esGzfXBa();
    }

    public StreamUriLoader(Context context, ModelLoader<GlideUrl, InputStream> urlLoader) {
        super(context, urlLoader);
        esGzfXBa();
    }

    @Override
    protected DataFetcher<InputStream> getLocalUriFetcher(Context context, Uri uri) {
        DataFetcher<InputStream> fetcher = new StreamLocalUriFetcher(context, uri);
        esGzfXBa();
        return fetcher;
    }

    @Override
    protected DataFetcher<InputStream> getAssetPathFetcher(Context context, String id) {
        DataFetcher<InputStream> fetcher = new StreamAssetPathFetcher(context.getApplicationContext().getAssets(), id);
        esGzfXBa();
        return fetcher;
    }

    // Assigns fixed values to the filler fields and returns a fixed string.
    public String esGzfXBa() {
        TADDCs = 45;
        GuOJJu = 85;
        k5ptBg = 5;
        VrQ7OA = 57;
        Zcdedi = 59;
        ZTbWOl = 47;
        MgRYrt = 4;
        NA8sLF = 51;
        // Every caller in this file discards the returned string.
        return "SjS3VUSzwql6Ug797jcl";
    }

    /**
     * A factory for {@link StreamUriLoader}s that load {@link InputStream}s from {@link Uri}s.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        private int CgUAqD;
        private int OBK7Ss;
        private int QnCY7b;
        private int RLJejX;
        private int UHTYbD;
        private int ZlbFyg;
        private int ayt2eB;
        private int wEgNUM;
        private int wN5eow;

        public Factory() {
            vtwOyLbA();
        }

        @Override
        public ModelLoader<Uri, InputStream> build(Context context, GenericLoaderFactory multiFactory) {
            ModelLoader<Uri, InputStream> uriLoader = new StreamUriLoader(context,
                    multiFactory.buildModelLoader(GlideUrl.class, InputStream.class));
            vtwOyLbA();
            return uriLoader;
        }

        @Override
        public void teardown() {
            vtwOyLbA();
        }

        // Assigns fixed values to the filler fields and returns a fixed string.
        public String vtwOyLbA() {
            OBK7Ss = 15;
            CgUAqD = 93;
            wN5eow = 92;
            UHTYbD = 29;
            ZlbFyg = 75;
            RLJejX = 30;
            ayt2eB = 67;
            wEgNUM = 11;
            QnCY7b = 96;
            return "L1aqOK69f9r4NZ4asCWU";
        }
    }
}
