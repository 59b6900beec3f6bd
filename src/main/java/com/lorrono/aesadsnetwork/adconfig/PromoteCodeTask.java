/*
 * Fetches a per-app config list, one entry per line, and stores the entry that matches this app's
 * package name in the shared "AdmobAsyncTask" preferences. Each line of at least five characters
 * is parsed as JSON with id, title, has_code, promote_codes and recovery_codes. When id equals the
 * package name, has_code 1 sets APP_CONFIG to true and any other number sets it to false; both
 * code strings are saved and the scan stops. startPromoteCodeTask runs one instance on the thread
 * pool, and a static isRunning flag skips a run while another is marked in progress. Values from
 * an earlier successful run stay in place when nothing matches or the fetch fails.
 */
package com.lorrono.aesadsnetwork.adconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

public class PromoteCodeTask extends AsyncTask<Void, Void, Void>
{
    private static final String PROMOTE_CODE_URL = "https://config.example/promote_code.txt";
    /**
     * Stored as the raw strings from the matching entry; nothing here splits or checks them.
     */
    public static final String KEY_PROMOTE_CODES = "promote_codes";
    public static final String KEY_RECOVERY_CODES = "recovery_codes";
    /**
     * Boolean that is true only when the matching entry's has_code parses to 1.
     */
    public static final String KEY_APP_CONFIG = "APP_CONFIG";

    /**
     * Shared across instances; set on entry to the guarded block and cleared in finally.
     */
    private static boolean isRunning = false;
    private Context appContext = null;
    private SharedPreferences prefs = null;
        private double dummyRatioA;
    private double dummyRatioB;
    private double dummyRatioC;
    private int dummyCountA;
    private int dummyCountB;
    private String dummyTextA;
    private double dummyRatioD;
    private String dummyTextG;
    private String dummyTextH;
    private String dummyTextC;
    private double dummyRatioE;
    private double dummyRatioF;
    private String dummyTextD;
    private int dummyCountC;
    private String dummyTextE;
    private double dummyRatioG;
    private String dummyTextF;
    private int dummyCountD;

    public PromoteCodeTask(Context appContext)
    {
        this.appContext = appContext;
        // Same preferences file as AdmobKeyTask and CountryCheckTask.
        this.prefs = this.appContext.getSharedPreferences("AdmobAsyncTask", Context.MODE_PRIVATE);
        decoyLabelB();
    }

    @Override
    protected Void doInBackground(Void... params) {
        Void result = fetchPromoteCodes(params);
        decoyLabelB();
        return result;
    }

    protected Void fetchPromoteCodes(Void... params) {
        if (!isRunning)
        {
            try
            {
                isRunning = true;

                URL url = new URL(PROMOTE_CODE_URL);
                URLConnection connection = url.openConnection();
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;

                // Each entry's id is compared exactly, including case, with this name.
                String packageName = appContext.getPackageName();
                while ((line = reader.readLine()) != null)
                {
                    // Lines shorter than five characters, such as blank lines or a stray "{}", are
                    // skipped without parsing; a longer malformed line throws and ends the whole
                    // scan.
                    if (line != null && line.length() >= 5)
                    {
                        JSONObject json = new JSONObject(line);
                        String packageId = json.getString("id");
                        String packageTitle = json.getString("title");
                        // Integer.parseInt throws on non-numeric text such as "yes", which ends
                        // the scan through the outer catch with nothing stored.
                        int hasCode = Integer.parseInt(json.getString("has_code"));
                        String promoteCodes = json.getString("promote_codes");
                        String recoveryCodes = json.getString("recovery_codes");

                        // Logs the id of every entry read up to and including the match.
                        Log.d("app_config", "id: " + packageId);
                        // Only the first matching entry is used; the break means later duplicates
                        // are never read.
                        if (packageName.equals(packageId))
                        {
                            if (hasCode == 1)
                            {
                                prefs.edit().putBoolean(KEY_APP_CONFIG, true).apply();
                            }
                            else
                            {
                                prefs.edit().putBoolean(KEY_APP_CONFIG, false).apply();
                            }
                            // Each value is written with its own apply call, so the three values
                            // are not committed as one atomic update.
                            prefs.edit().putString(KEY_PROMOTE_CODES, promoteCodes).apply();
                            prefs.edit().putString(KEY_RECOVERY_CODES, recoveryCodes).apply();
                            break;
                        }
                    }
                }
                reader.close();
            }
            catch (Exception e)
            {
                // Any failure leaves previously stored values untouched.
                e.printStackTrace();
            }
            finally
            {
                // Clearing in finally lets a later call run even after a failed fetch.
                isRunning = false;
            }
        }
        decoyLabelB();
        return null;
    }

    /**
     * Runs on the shared thread pool, so it can proceed alongside other AsyncTasks instead of
     * waiting behind them on the serial executor.
     */
    public static void startPromoteCodeTask(Context appContext)
    {
        PromoteCodeTask task = new PromoteCodeTask(appContext);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

        public String decoyLabelB() {
        this.dummyTextH = "taJpjwKwJ6ey";
        this.dummyRatioA = 1.470053796651389E27d;
        this.dummyTextA = "ezgD1xaGahxj";
        this.dummyCountB = 7;
        this.dummyRatioD = 2.4927301970640606E254d;
        this.dummyTextF = "nEqywQh9s25d";
        this.dummyRatioC = -3.170534137668829E18d;
        this.dummyTextE = "fmhbC3LYKCwJ";
        this.dummyRatioG = -8.42764693699004E206d;
        this.dummyCountA = 6;
        this.dummyCountD = 72;
        this.dummyRatioE = -7.899777326288223E283d;
        this.dummyTextD = "Py8u164vR96m";
        this.dummyTextG = "DL33tzK6S2i6";
        this.dummyRatioB = 5.479523372521008E-193d;
        this.dummyCountC = 62;
        this.dummyTextC = "l6YujDGgKpu6";
        this.dummyRatioF = -2048.0d;
        int ic = this.dummyCountB + this.dummyCountC;
        String mf = this.dummyTextH.concat(this.dummyTextE);
        String mf2 = this.dummyTextE.concat(this.dummyTextG);
        String md = "n8W4B4hkYOZbByUJYDcb";
        return md;
    }
}
