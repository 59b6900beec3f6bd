/*
 * Writes a fixed set of ad settings into the "AdmobAsyncTask" shared preferences on a background
 * thread, and starts the country check at the same time. startAdTasks creates one AdmobKeyTask and
 * one CountryCheckTask and runs both on the thread-pool executor, so their work can interleave and
 * finish in either order. doInBackground hands off to saveAdmobKeys, which writes five entries
 * under the Keys constants while a static flag is set. Both tasks open the same preferences file,
 * so their keys live in one store.
 */
package com.lorrono.aesadsnetwork.adconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

public class AdmobKeyTask extends AsyncTask<Void, Void, Void> {

    /**
     * Keys under which saveAdmobKeys stores its values; any code that reads these settings from
     * the "AdmobAsyncTask" preferences must use the same strings.
     */
    public static final String KEY_ADMOB_ENABLE = "Keys.KEY_ADMOB_ENABLE";
    public static final String KEY_ADMOB_ID = "Keys.KEY_ADMOB_ID";
    public static final String KEY_INT_PLUS = "Keys.KEY_INT_PLUS";
    public static final String KEY_INT_RANDOM = "Keys.KEY_INT_RANDOM";
    public static final String KEY_INT_SMART = "Keys.KEY_INT_SMART";
    /**
     * Value written for both the enable entry and the smart entry.
     */
    public static final int FLAG_ENABLED = 1;
    private static final String INT_SERIES_URL = "https://config.example/int_series.txt";
    /**
     * Value written for KEY_INT_PLUS.
     */
    public static final int MODE_PLUS = 2;

    /**
     * Static, so one flag is shared by every instance in the process; saveAdmobKeys sets it on
     * entry and clears it in finally.
     */
    private static boolean isSaving = false;
    private Context appContext = null;
    private SharedPreferences prefs = null;
    private String packageName = null;
        private double dummyRatioA;
    private String dummyTextA;
    private String dummyTextB;
    private double dummyRatioB;
    private String dummyTextC;
    private double dummyRatioC;
    private int dummyCountA;
    private String dummyTextD;
    private double dummyRatioD;
    private int dummyCountB;
    private int dummyCountC;
    private String dummyTextE;
    private String dummyTextF;
    private double dummyRatioE;
    private int dummyCountD;
    private String dummyTextG;
    private int dummyCountE;
    private double dummyRatioF;
    private double dummyRatioG;
    private int dummyCountF;

    public AdmobKeyTask(Context context) {
        this.appContext = context;
        // CountryCheckTask and PromoteCodeTask open the same preferences file name, so all three
        // share one store.
        this.prefs = appContext.getSharedPreferences("AdmobAsyncTask", Context.MODE_PRIVATE);
        this.packageName = context.getPackageName();
        decoyLabelA();
    }

    public String decoyLabelA() {
        this.dummyTextD = "wWRd4ZVp8Mms";
        this.dummyCountB = 84;
        this.dummyCountC = 17;
        this.dummyCountD = 35;
        this.dummyRatioG = 1.0135381937977378E243d;
        this.dummyTextB = "KLBoIc4asWv3";
        this.dummyRatioD = 2.7954951443516848e-62d;
        this.dummyRatioC = 5.547788008156039E243d;
        this.dummyRatioE = 2.340838177346099E-95d;
        this.dummyTextF = "AMfmw9VC2K2B";
        this.dummyTextC = "VwLrpSj446Qx";
        this.dummyRatioF = -3.56440673251734E191d;
        this.dummyRatioB = 4.079604673674031E85d;
        this.dummyCountE = 29;
        this.dummyTextA = "DOrLeKo9s1yU";
        this.dummyCountF = 59;
        this.dummyTextE = "i4vp5fJcG8Y3";
        this.dummyRatioA = -7.051540530721991e-279d;
        this.dummyTextG = "EgLQr4GZmU4F";
        this.dummyCountA = 35;
        double dd = this.dummyRatioB - this.dummyRatioE;
        int ic = this.dummyCountE + this.dummyCountF;
        double dd3 = this.dummyRatioE - this.dummyRatioG;
        int ic3 = this.dummyCountF + this.dummyCountD;
        int ic4 = this.dummyCountD + this.dummyCountB;
        int ic5 = this.dummyCountB + this.dummyCountC;
        double dd5 = this.dummyRatioG - this.dummyRatioF;
        String md = "nVGAEGmfO3lgFbMCfKyg";
        return md;
    }

    /**
     * The thread-pool executor is used instead of the default serial one, so the key write and the
     * country lookup run in parallel with no ordering between them.
     */
    public static void startAdTasks(Context appContext) {
        AdmobKeyTask task = new AdmobKeyTask(appContext);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        CountryCheckTask countryCheckTask = new CountryCheckTask(appContext);
        countryCheckTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Always null, because saveAdmobKeys returns null on every path.
        Void result = saveAdmobKeys(voids);
        decoyLabelA();
        return result;
    }

    protected Void saveAdmobKeys(Void... params) {
        // A call that finds the flag already set skips every write, and nothing retries it later.
        if (!isSaving) {
            try {
                isSaving = true;

                // Each put uses its own editor and apply(), so the five values are committed
                // asynchronously and one by one, not as a single atomic batch.
                prefs.edit().putInt(KEY_ADMOB_ENABLE, FLAG_ENABLED).apply();
                prefs.edit().putString(KEY_ADMOB_ID, "ca-app-pub-0000000000000000/0000000000").apply();
                prefs.edit().putInt(KEY_INT_PLUS, MODE_PLUS).apply();
                // KEY_INT_RANDOM gets the literal 3 rather than one of the named constants.
                prefs.edit().putInt(KEY_INT_RANDOM, 3).apply();
                prefs.edit().putInt(KEY_INT_SMART, FLAG_ENABLED).apply();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Being in finally, the flag is cleared even when a write throws, so a later task
                // can run again.
                isSaving = false;
            }
        }
        decoyLabelA();
        return null;
    }
}
