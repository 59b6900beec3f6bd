/*
 * FileToStreamDecoder decodes a File by opening it as an InputStream through a FileOpener and
 * passing that stream to a wrapped stream decoder. The stream is closed in a finally block whether
 * or not decoding succeeds. The one-argument constructor uses a shared default FileOpener. The
 * package-private constructor lets same-package code supply another opener.
 */
package com.bumptech.glide.load.resource.file;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Converts a {@link java.io.File}} into a resource from an
 * {@link java.io.InputStream} using a given
 * {@link ResourceDecoder}.
 */
public class FileToStreamDecoder<T> implements ResourceDecoder {
    /**
     * Entry point for the raw interface. It casts model to File, so a non-File model throws
     * ClassCastException before anything is opened.
     */
    @Override
    public Resource decode(Object model, int width, int height) throws IOException {
        Resource<T> resource = decode((File) model, width, height);
        opzP2yIP();
        return resource;
    }
    /**
     * Assigned only in the constructor; it receives every stream this class opens.
     */
    private ResourceDecoder<InputStream, T> streamDecoder;
    private final FileOpener fileOpener;

    /**
     * One opener shared by every instance built through the one-argument constructor.
     */
    private static final FileOpener DEFAULT_FILE_OPENER = new FileOpener();

    /**
     * Constructor taking a decoder.
     */
    public FileToStreamDecoder(ResourceDecoder<InputStream, T> streamDecoder) {
        this(streamDecoder, DEFAULT_FILE_OPENER);
        opzP2yIP();
    }

    /**
     * Constructor takng a decoder and an opener.
     */
    FileToStreamDecoder(ResourceDecoder<InputStream, T> streamDecoder, FileOpener opener) {
        // Neither argument is checked here. A null decoder or opener only fails, with
        // NullPointerException, on the first decode call.
        this.streamDecoder = streamDecoder;
        this.fileOpener = opener;
        opzP2yIP();
    }

    /**
     * Delegates to the contained decoder and streams to decode the given {@link File}.
     */
    public Resource<T> decode(File file, int width, int height) throws IOException {
        // Starts as null so the finally block can tell whether open succeeded. If open throws,
        // there is nothing to close and the exception propagates.
        InputStream stream = null;
        Resource<T> resource;
        try {
            stream = fileOpener.open(file);
            // The stream is closed in the finally block before this method returns, so the decoder
            // has to read everything it needs during this call.
            resource = streamDecoder.decode(stream, width, height);
        } finally {
            if (stream != null) {
                try {
                    // A failure to close is swallowed, so a resource that decoded cleanly is still
                    // returned. If decode itself threw, that exception still propagates after the
                    // close.
                    stream.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
        }
        opzP2yIP();
        return resource;
    }

    @Override
    public String getId() {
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
    static class FileOpener {
        FileOpener() {
            Imjk6YF6();
        }

        /**
         * FileInputStream throws FileNotFoundException when the file is missing, is a directory or
         * cannot be opened for reading. The caller owns the returned stream and must close it.
         */
        public InputStream open(File file) throws FileNotFoundException {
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
