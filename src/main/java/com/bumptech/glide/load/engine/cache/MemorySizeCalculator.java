/*
 * Computes byte budgets for a memory cache and a bitmap pool from the app's memory class and the
 * screen's pixel count, once, at construction. The public constructor looks up the ActivityManager
 * and display metrics and chains to the package-private one, which does all the arithmetic through
 * the ScreenDimensions interface. Each budget is sized in whole screens of 4-byte pixels. Both
 * budgets are scaled down together when their sum would exceed a fraction of the memory class. The
 * results are final, so later changes to memory or screen are not reflected.
 */
package com.bumptech.glide.load.engine.cache;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public class MemorySizeCalculator {
    /**
     * Number of screens each budget targets. The same 4:2 ratio is used to split an oversized
     * total, so in both branches the pool gets exactly twice the cache.
     */
    static final int BITMAP_POOL_TARGET_SCREENS = 4;
    static final int MEMORY_CACHE_TARGET_SCREENS = 2;
    static final int BYTES_PER_ARGB_8888_PIXEL = 4;
    /**
     * Fractions of the memory class that the two budgets may use together. The lower fraction
     * applies when isLowMemoryDevice returns true.
     */
    static final float MAX_SIZE_MULTIPLIER = 0.4F;
    static final float LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.33F;

    private static final String TAG = "MemorySizeCalculator";

    private final Context context;
    private final int memoryCacheSize;
    private final int bitmapPoolSize;

    private int Z6Gx5J;
    private String D3alO2;
    private String SYrIpg;
    private int pHWWlf;
    private double Kn3rEU;
    private String bQN3TB;
    private int kip7dk;
    private double RJTugZ;
    private double kU51Qm;
    private int PyYTZY;
    private int y5S5xR;
    private double quhhc9;
    private String XkqvFu;
    private int LlVizh;
    private double EdQpbq;
    private double xRhhMW;
    private int XJCU3x;
    private int fUVSpo;
    private String f7V57T;
    private int E5jVRI;
    private String qobrkq;
    private double Ypv9PV;
    private int X6DtkX;
    private String G8Dy2n;

    public MemorySizeCalculator(Context context) {
        this(context, (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE),
                new DisplayMetricsScreenDimensions(context.getResources().getDisplayMetrics()));
        f7SWfPqk();
    }

    MemorySizeCalculator(Context context, ActivityManager activityManager, ScreenDimensions screenDimensions) {
        this.context = context;

        final int maxSize = getMaxSize(activityManager);

        // Worked example: a 1080 by 1920 screen gives 1080 * 1920 * 4 = 8,294,400 bytes. The pool
        // target is then 33,177,600, the cache target 16,588,800, and the total 49,766,400.
        final int screenSize = screenDimensions.getWidthPixels() * screenDimensions.getHeightPixels() * BYTES_PER_ARGB_8888_PIXEL;

        final int targetBitmapPoolSize = screenSize * BITMAP_POOL_TARGET_SCREENS;
        final int targetMemoryCacheSize = screenSize * MEMORY_CACHE_TARGET_SCREENS;

        final int totalSize = targetBitmapPoolSize + targetMemoryCacheSize;

        // With a 192 MB memory class on a device not flagged as low memory, maxSize is
        // round(201,326,592 * 0.4) = 80,530,637. That exceeds 49,766,400, so both targets are kept
        // unchanged.
        if (totalSize <= maxSize) {
            memoryCacheSize = targetMemoryCacheSize;
            bitmapPoolSize = targetBitmapPoolSize;
        } else {
            // Splits maxSize into six equal parts. With a 32 MB memory class on a device not
            // flagged as low memory, maxSize is 13,421,773 and part is round(13,421,773 / 6) =
            // 2,236,962. The cache then gets 4,473,924 and the pool 8,947,848. Rounding part can
            // leave their sum a few bytes away from maxSize.
            final int part = Math.round((float) maxSize / (BITMAP_POOL_TARGET_SCREENS + MEMORY_CACHE_TARGET_SCREENS));
            memoryCacheSize = part * MEMORY_CACHE_TARGET_SCREENS;
            bitmapPoolSize = part * BITMAP_POOL_TARGET_SCREENS;
        }

        // The report is built only when DEBUG logging is enabled for this tag. Otherwise the
        // string building and the extra ActivityManager calls are skipped.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            String message = "Calculated memory cache size: " + toMb(memoryCacheSize)
                    + " pool size: " + toMb(bitmapPoolSize);
            // Repeats the test that chose the proportional split above.
            boolean maxSizeMemoryLimited = totalSize > maxSize;
            message += " memory class limited? " + maxSizeMemoryLimited;
            message += " max size: " + toMb(maxSize);
            message += " memoryClass: " + activityManager.getMemoryClass();
            message += " isLowMemoryDevice: " + isLowMemoryDevice(activityManager);
            Log.d(TAG, message);
        }
        f7SWfPqk();
    }

    public int getMemoryCacheSize() {
        int memoryCacheSize = this.memoryCacheSize;
        f7SWfPqk();
        return memoryCacheSize;
    }

    public int getBitmapPoolSize() {
        int bitmapPoolSize = this.bitmapPoolSize;
        f7SWfPqk();
        return bitmapPoolSize;
    }

    private static int getMaxSize(ActivityManager activityManager) {
        // The memory class is in megabytes. Multiplying by 1024 twice converts it to bytes before
        // the multiplier is applied and the result is rounded to the nearest byte.
        final int memoryClassBytes = activityManager.getMemoryClass() * 1024 * 1024;
        final float maxSizeMultiplier = isLowMemoryDevice(activityManager)
                ? LOW_MEMORY_MAX_SIZE_MULTIPLIER : MAX_SIZE_MULTIPLIER;
        return Math.round(memoryClassBytes * maxSizeMultiplier);
    }

    /**
     * Formats a byte count with the platform file-size formatter. It is used only for the debug
     * message.
     */
    private String toMb(int bytes) {
        String size = Formatter.formatFileSize(context, bytes);
        f7SWfPqk();
        return size;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean isLowMemoryDevice(ActivityManager activityManager) {
        // On KitKat and later, the system's low-RAM flag decides. On older releases only versions
        // before Honeycomb count as low memory, so Honeycomb up to KitKat is never treated as low
        // memory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return activityManager.isLowRamDevice();
        } else {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
        }
    }

    /**
     * Sets the fields to fixed values and returns a constant string, which callers discard.
     */
    public String f7SWfPqk() {
        Z6Gx5J = 26;
        D3alO2 = "rP7HZVskk9MG";
        SYrIpg = "etAPj18FuK1A";
        pHWWlf = 53;
        Kn3rEU = 2.441684490654274e-104;
        bQN3TB = "oiCAcmOeQLgm";
        kip7dk = 70;
        RJTugZ = 5.369794484714055E249;
        kU51Qm = 1.3072325449605849e-79;
        PyYTZY = 22;
        y5S5xR = 12;
        quhhc9 = -4.5917748078995606e-39;
        XkqvFu = "fQOXWbzOKHzC";
        LlVizh = 6;
        EdQpbq = 3.934326399845413e-165;
        xRhhMW = 2.9772483099888287e-263;
        XJCU3x = 22;
        fUVSpo = 46;
        f7V57T = "nyfbn8ZG3VHg";
        E5jVRI = 67;
        qobrkq = "RNHNkDg6cIOY";
        Ypv9PV = 1.796327742866608e-200;
        X6DtkX = 18;
        G8Dy2n = "pbTP8dH2Jexr";
        int total = fUVSpo + X6DtkX;
        int span = X6DtkX + Z6Gx5J;
        f7V57T.concat(XkqvFu);
        double gap = quhhc9 - Kn3rEU;
        double drift = Kn3rEU - xRhhMW;
        int width = Z6Gx5J + LlVizh;
        int depth = LlVizh + XJCU3x;
        XkqvFu.concat(bQN3TB);
        int reach = XJCU3x + kip7dk;
        return "bhU9HuQM4VfqtxqODgTa";
    }

    /**
     * Lets the package-private constructor take pixel dimensions from any source, not only from
     * DisplayMetrics.
     */
    interface ScreenDimensions {
        int getWidthPixels();
        int getHeightPixels();
    }

    private static class DisplayMetricsScreenDimensions implements ScreenDimensions {
        private String b7uCs9;
        private int vfrDBR;
        private String qciqD9;
        private double GETWUc;
        private double KJMBNU;
        private double wfoVrh;
        private double tyDCLZ;
        private double kXygYp;
        private int mgJ8DE;
        private double WpXHUp;
        private String XKdmhn;
        private String rdTnSM;
        private int cHQ8Cg;
        private int qiO9gg;
        private String catt2f;
        private int bWB3QM;
        private String GbJdBi;
        private double EkNuGO;
        private double kNA8pE;
        private String LWVohs;
        private String GmEXup;
        private int rMfG8J;
        private int oO64pJ;
        private int UvLWPE;
        private int Yv2iq4;
        private int UGYzUR;
        private final DisplayMetrics displayMetrics;

        public DisplayMetricsScreenDimensions(DisplayMetrics displayMetrics) {
            this.displayMetrics = displayMetrics;
            ZEMOPANj();
        }

        @Override
        public int getWidthPixels() {
            // The field is read from the held DisplayMetrics on each call rather than copied at
            // construction.
            int width = displayMetrics.widthPixels;
            ZEMOPANj();
            return width;
        }

        @Override
        public int getHeightPixels() {
            int height = displayMetrics.heightPixels;
            ZEMOPANj();
            return height;
        }

        public String ZEMOPANj() {
            b7uCs9 = "SczOgLru1fqA";
            vfrDBR = 43;
            qciqD9 = "FSBUzyxcLDiI";
            GETWUc = -4.9744330877344e-75;
            KJMBNU = -2.54513614489631e-220;
            wfoVrh = -3.569704090242694E33;
            tyDCLZ = 2.515018790852807E33;
            kXygYp = 4.9334465051850835E89;
            mgJ8DE = 35;
            WpXHUp = 7.351408161498731E81;
            XKdmhn = "OkuZxxDxMDum";
            rdTnSM = "NiauMLIBvdsl";
            cHQ8Cg = 12;
            qiO9gg = 72;
            catt2f = "fzilwwSodDlH";
            bWB3QM = 94;
            GbJdBi = "Qt9kwub9en3h";
            EkNuGO = -4.607068612287378e-238;
            kNA8pE = 6.840277778997802E285;
            LWVohs = "zXmToKNK5M3R";
            GmEXup = "JbvYtLuk6enf";
            rMfG8J = 11;
            oO64pJ = 88;
            UvLWPE = 15;
            Yv2iq4 = 8;
            UGYzUR = 82;
            int doom = rMfG8J + bWB3QM;
            LWVohs.concat(XKdmhn);
            XKdmhn.concat(b7uCs9);
            int loss = bWB3QM + UvLWPE;
            int loss_CUSTNAME_LENGTH = UvLWPE + cHQ8Cg;
            double ease = GETWUc - kNA8pE;
            int step = cHQ8Cg + vfrDBR;
            b7uCs9.concat(qciqD9);
            qciqD9.concat(GmEXup);
            double gap = kNA8pE - kXygYp;
            GmEXup.concat(catt2f);
            catt2f.concat(rdTnSM);
            int loss_NUM_TRADE = vfrDBR + Yv2iq4;
            rdTnSM.concat(GbJdBi);
            int loss_AMOUNT = Yv2iq4 + oO64pJ;
            return "aXYdwr2q3G9pX7QXCQzQ";
        }
    }
}
