package com.bumptech.glide.load.c.b;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.l;
import com.bumptech.glide.load.a.k;
import com.bumptech.glide.load.c.m;
import com.bumptech.glide.load.c.q;

import java.io.InputStream;

/**
 * A {@link q} for loading {@link InputStream} resources from
 * {@link Uri}s.
 *
 * @see j
 */
public class i extends q<InputStream> implements f<Uri> {
    private int GuOJJu;
    private int MgRYrt;
    private int NA8sLF;
    private int TADDCs;
    private int VrQ7OA;
    private int ZTbWOl;
    private int Zcdedi;
    private int k5ptBg;

    /**
     * Passes the loader that l.a returns for the d class with this context on to the two-argument
     * constructor, so both constructors finish the same way.
     */
    public i(Context context) {
        this(context, l.a(com.bumptech.glide.load.c.d.class, context));
        esGzfXBa();
    }

    public i(Context context, com.bumptech.glide.load.c.l<com.bumptech.glide.load.c.d, InputStream> urlLoader) {
        super(context, urlLoader);
        esGzfXBa();
    }

    @Override
    protected com.bumptech.glide.load.a.c<InputStream> a(Context context, Uri uri) {
        com.bumptech.glide.load.a.c<InputStream> fetcher = new k(context, uri);
        esGzfXBa();
        return fetcher;
    }

    @Override
    protected com.bumptech.glide.load.a.c<InputStream> a(Context context, String id) {
        com.bumptech.glide.load.a.c<InputStream> fetcher = new com.bumptech.glide.load.a.j(context.getApplicationContext().getAssets(), id);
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
     * A factory for {@link i}s that load {@link InputStream}s from {@link Uri}s.
     */
    public static class a_2 implements m<Uri, InputStream> {
        private int CgUAqD;
        private int OBK7Ss;
        private int QnCY7b;
        private int RLJejX;
        private int UHTYbD;
        private int ZlbFyg;
        private int ayt2eB;
        private int wEgNUM;
        private int wN5eow;

        public a_2() {
            vtwOyLbA();
        }

        @Override
        public com.bumptech.glide.load.c.l<Uri, InputStream> a(Context context, com.bumptech.glide.load.c.c multiFactory) {
            com.bumptech.glide.load.c.l<Uri, InputStream> uriLoader = new i(context,
                    multiFactory.b(com.bumptech.glide.load.c.d.class, InputStream.class));
            vtwOyLbA();
            return uriLoader;
        }

        @Override
        public void a() {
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
