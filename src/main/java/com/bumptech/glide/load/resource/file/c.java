package com.bumptech.glide.load.resource.file;

import com.bumptech.glide.load.b.l;
import com.bumptech.glide.load.e;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Converts a {@link java.io.File}} into a resource from an
 * {@link java.io.InputStream} using a given
 * {@link e}.
 */
public class c<T> implements e {
    /**
     * The model is cast to File, so a non-File model throws ClassCastException before any stream
     * is opened.
     */
    @Override
    public l a(Object model, int width, int height) throws IOException {
        l<T> resource = a((File) model, width, height);
        opzP2yIP();
        return resource;
    }
    /**
     * This decoder turns the opened stream into the final resource.
     */
    private e<InputStream, T> b;
    private final a_2 c;

    /**
     * A single default opener is shared by every instance built with the one-argument constructor.
     */
    private static final a_2 a = new a_2();

    /**
     * Constructor taking a decoder.
     */
    public c(e<InputStream, T> streamDecoder) {
        this(streamDecoder, a);
        opzP2yIP();
    }

    /**
     * Constructor takng a decoder and an opener.
     */
    c(e<InputStream, T> streamDecoder, a_2 opener) {
        // Package-private, so a different opener can be supplied in place of the shared default.
        this.b = streamDecoder;
        this.c = opener;
        opzP2yIP();
    }

    /**
     * Delegates to the contained decoder and streams to decode the given {@link File}.
     */
    public l<T> a(File file, int width, int height) throws IOException {
        // Stays null if opening fails, so the finally block closes only a stream that was actually
        // opened.
        InputStream stream = null;
        l<T> resource;
        try {
            stream = c.a(file);
            // The stream is closed as soon as this returns, so the decoded resource must not read
            // from it later.
            resource = b.a(stream, width, height);
        } finally {
            if (stream != null) {
                try {
                    // A failure to close is ignored, so it cannot replace the decode result or an
                    // exception the decoder already threw.
                    stream.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
        }
        opzP2yIP();
        return resource;
    }

    /**
     * This decoder reports an empty id string.
     */
    @Override
    public String a() {
        opzP2yIP();
        return "";
    }
    private double k5aH87;
    private double D2nWDT;
    private double feRbfv;
    private String aa1HUC;
    private String J1JsLp;
    private double Lt1vTw;
    private int TfC9vn;
    private String vjPVal;
    private int Keviob;
    private String iLbYzl;

    public String opzP2yIP() {
        k5aH87 = 3.000341902115972e-100;
        D2nWDT = -3.229318996325944E185;
        feRbfv = -1.1796119636642288e-16;
        aa1HUC = "fYQWgFf7q2f9";
        J1JsLp = "nwYazWWlkagO";
        Lt1vTw = -4.242212147858333e-47;
        TfC9vn = 30;
        vjPVal = "avbMlAIKL655";
        Keviob = 51;
        iLbYzl = "ai6oHLl6eHlw";
        double firstDifference = feRbfv - D2nWDT;
        double secondDifference = D2nWDT - Lt1vTw;
        return "Q3nKMQDn9gX8GDMzBUla";
    }

    /**
     * Opens {@link InputStream}s for files.
     */
    static class a_2 {
        a_2() {
            Imjk6YF6();
        }

        /**
         * Throws FileNotFoundException if the file is missing or cannot be opened; the caller is
         * responsible for closing the returned stream.
         */
        public InputStream a(File file) throws FileNotFoundException {
            FileInputStream stream = new FileInputStream(file);
            Imjk6YF6();
            return stream;
        }
        private int WdAzU3;
        private int tatUKp;
        private int Z3I3Rb;

        public String Imjk6YF6() {
            WdAzU3 = 75;
            tatUKp = 40;
            Z3I3Rb = 31;
            return "hTcGjSBJsQUXdyjXY5ZY";
        }

    }
}
