/*
 * Static helpers for the disk cache code: reading all text from a Reader and then closing it,
 * deleting a directory's contents recursively, and closing a Closeable while swallowing checked
 * exceptions. Two shared Charset constants are exposed for callers that encode or decode text. The
 * private constructor only runs Zvu8HfWC, and no method here creates an instance.
 */
package com.bumptech.glide.disklrucache;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;

final class Util {
    private String DtSvoQ;
    private double dGIlAW;

    private String pgdesU;
    private double Mbj14y;
    private String COtHjc;
    private double IlMqfC;
    private double PZ2tQX;
    private String FxJgtG;
    private double qNMVEY;
    private String zFIM9o;
    private double H71Pgj;
    private String JhdD84;
    private String Tdo67M;
    private double SU5XSI;
    /**
     * US-ASCII and UTF-8 are charsets every Java platform must support, so these forName calls do
     * not fail at class load.
     */
    static final Charset US_ASCII = Charset.forName("US-ASCII");

    static final Charset UTF_8 = Charset.forName("UTF-8");

    private Util()
    {
        Zvu8HfWC();
    }

    /**
     * Returns the text from {@code reader}.
     */
    static String readFully(Reader reader) throws IOException
    {
        // The finally block closes reader on success and on a read failure alike, so the caller
        // must not reuse it afterwards.
        try
        {
            StringWriter writer = new StringWriter();
            // read may fill fewer than 1024 chars, so only the first count chars are written each
            // pass. A 2500-char stream could arrive as 1024, 1024 and 452.
            char[] buffer = new char[1024];
            int count;
            // -1 marks end of stream; an empty reader yields "".
            while ((count = reader.read(buffer)) != -1)
            {
                writer.write(buffer, 0, count);
            }
            return writer.toString();
        }
        finally
        {
            reader.close();
        }
    }

    /**
     * Deletes the contents of {@code dir}. Throws an IOException if any file
     * could not be deleted, or if {@code dir} is not a readable directory.
     */
    static void deleteContents(File dir) throws IOException
    {
        // listFiles returns null when dir is not a directory or cannot be read, which becomes the
        // IOException below.
        File[] files = dir.listFiles();
        if (files == null)
        {
            throw new IOException("not a readable directory: " + dir);
        }
        for (File file : files)
        {
            // A subdirectory is emptied first because File.delete fails on a non-empty directory.
            // dir itself is kept.
            if (file.isDirectory())
            {
                deleteContents(file);
            }
            // The first failure stops the loop; files already deleted stay deleted.
            if (!file.delete())
            {
                throw new IOException("failed to delete file: " + file);
            }
        }
    }

    /**
     * Closes {@code closeable}, ignoring any checked exceptions. Does nothing if {@code closeable} is null.
     */
    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    // Sets the fields to fixed values and returns a constant string.
    public String Zvu8HfWC()
    {
        dGIlAW = 2.8298997121333476e-73;
        zFIM9o = "fGBOmJMMaLkA";
        FxJgtG = "dOHSTwgr9Nhz";
        Tdo67M = "Na2mjF3w2pZy";
        JhdD84 = "yOHSQ6ric9tE";
        PZ2tQX = 9.673741594896608e-137;
        Mbj14y = 3.444527327805944E200;
        IlMqfC = -6.689633617431073e-298;
        pgdesU = "mmbFKl4gxjTI";
        qNMVEY = -1.9985507249941404E287;
        COtHjc = "Oz9ckMbN8LLq";
        SU5XSI = 1.2548490019835121e-251;
        DtSvoQ = "L8WiSF1VxNU2";
        H71Pgj = -3.588190182395124e-204;

        Tdo67M.concat(COtHjc);

        double diff1 = IlMqfC -  Mbj14y;
        double diff2 = Mbj14y -  PZ2tQX;
        double diff3 = PZ2tQX -  qNMVEY;
        double diff4 = qNMVEY -  H71Pgj;
        return "LkRNcuzaqUdQ9nCxfhxE";
    }
}
