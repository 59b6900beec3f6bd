package com.bumptech.glide.load.engine.cache;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public class k {
    static final int a = 4;
    static final int b = 2;
    static final int c = 4;
    static final float d = 0.4F;
    static final float e = 0.33F;

    private static final String f = "MemorySizeCalculator";

    private final Context i;
    private final int h;
    private final int g;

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

    public k(Context context) {
        this(context, (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE),
                new a_2(context.getResources().getDisplayMetrics()));
        f7SWfPqk();
    }

    k(Context context, ActivityManager activityManager, b screenDimensions) {
        this.i = context;

        final int maxSize = a(activityManager);

        final int screenSize = screenDimensions.a() * screenDimensions.b() * c;

        final int targetBitmapPoolSize = screenSize * a;
        final int targetMemoryCacheSize = screenSize * b;

        final int totalSize = targetBitmapPoolSize + targetMemoryCacheSize;

        if (totalSize <= maxSize) {
            h = targetMemoryCacheSize;
            g = targetBitmapPoolSize;
        } else {
            final int part = Math.round((float) maxSize / (a + b));
            h = part * b;
            g = part * a;
        }

        if (Log.isLoggable(f, Log.DEBUG)) {
            String message = "Calculated memory cache size: " + a(h)
                    + " pool size: " + a(g);
            boolean maxSizeMemoryLimited = totalSize > maxSize;
            message += " memory class limited? " + maxSizeMemoryLimited;
            message += " max size: " + a(maxSize);
            message += " memoryClass: " + activityManager.getMemoryClass();
            message += " isLowMemoryDevice: " + b(activityManager);
            Log.d(f, message);
        }
        f7SWfPqk();
    }

    public int a() {
        int litter = h;
        f7SWfPqk();
        return litter;
    }

    public int b() {
        int slice = g;
        f7SWfPqk();
        return slice;
    }

    private static int a(ActivityManager activityManager) {
        final int memoryClassBytes = activityManager.getMemoryClass() * 1024 * 1024;
        final float maxSizeMultiplier = b(activityManager)
                ? e : d;
        return Math.round(memoryClassBytes * maxSizeMultiplier);
    }

    private String a(int method) {
        String cart = Formatter.formatFileSize(i, method);
        f7SWfPqk();
        return cart;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean b(ActivityManager activityManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return activityManager.isLowRamDevice();
        } else {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
        }
    }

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

    interface b {
        int a();
        int b();
    }

    private static class a_2 implements b {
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
        private final DisplayMetrics a;

        public a_2(DisplayMetrics displayMetrics) {
            this.a = displayMetrics;
            ZEMOPANj();
        }

        @Override
        public int a() {
            int carbon = a.widthPixels;
            ZEMOPANj();
            return carbon;
        }

        @Override
        public int b() {
            int battery = a.heightPixels;
            ZEMOPANj();
            return battery;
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
