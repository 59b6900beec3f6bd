/*
 * Decides whether the device is in Vietnam and stores a true result under IS_VN in the shared
 * "AdmobAsyncTask" preferences. detectVietnam tries, in order, the SIM country, the network
 * country, the configuration locale's country, and last an HTTP lookup at ip-api.com whose country
 * or countryCode field is compared. The flag is only ever written as true and never cleared, so
 * once stored, isVietnam keeps returning true and later instances skip detection. A static
 * isRunning flag, shared by all instances, skips a run while another is marked in progress.
 */
package com.lorrono.aesadsnetwork.adconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import org.json.JSONObject;

public class CountryCheckTask extends AsyncTask<Void, Void, Void>
{
    private static final String GEO_LOOKUP_URL = "http://ip-api.com/json";
    /**
     * Preference key for the Vietnam flag; only true is ever written under it, and an absent key
     * reads as false.
     */
    public static final String KEY_IS_VN = "IS_VN";

    /**
     * Besides marking a run in progress, the constructor sets this once IS_VN is stored, and that
     * path never reaches the finally that clears it.
     */
    private static boolean isRunning = false;
    private Context appContext = null;
    private SharedPreferences prefs = null;
        private int dummyCountA;
    private int dummyCountB;
    private double dummyRatioB;
    private String dummyTextA;
    private String dummyTextB;
    private String dummyTextC;
    private double dummyRatioA;
    private int dummyCountC;
    private int dummyCountD;
    private int dummyCountE;
    private int dummyCountF;
    private double dummyRatioC;
    private int dummyCountG;
    private int dummyCountH;
    private int dummyCountI;

    public CountryCheckTask(Context appContext)
    {
        this.appContext = appContext;
        this.prefs = this.appContext.getSharedPreferences("AdmobAsyncTask", Context.MODE_PRIVATE);
        // From here on isRunning stays true for the whole process, because only a run that enters
        // detectVietnam's guarded block resets it.
        if (prefs.getBoolean(KEY_IS_VN, false) == true)
        {
            isRunning = true; //we found vn before, so no more lookup
        }
        decoyLabelC();
    }

    /**
     * Reads the stored flag synchronously and starts no check, so it returns false until some run
     * has stored true, for example right after install before the first task has finished.
     */
    public static boolean isVietnam(Context appContext)
    {
        SharedPreferences prefs = appContext.getSharedPreferences("AdmobAsyncTask", Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_IS_VN, false);
    }

    @Override
    protected Void doInBackground(Void... params) {
        Void result = detectVietnam(params);
        decoyLabelC();
        return result;
    }

    protected Void detectVietnam(Void... params) {
        // Skips all detection when a run is already marked in progress or an earlier run stored
        // true.
        if (!isRunning)
        {
            try
            {
                isRunning = true;

                // Read up front, but only used when neither the SIM nor the network country
                // matched.
                Locale currentLocale = appContext.getResources().getConfiguration().locale;
                String country = currentLocale.getCountry();

                // First, check by telephony manager
                boolean foundByTelephony = false;
                // getSystemService can return null on devices without telephony; the null check
                // lets those fall through to the locale and IP checks.
                TelephonyManager telephonyManager = ((TelephonyManager)appContext.getSystemService(Context.TELEPHONY_SERVICE));
                if (telephonyManager != null)
                {
                    String simCountryIso = telephonyManager.getSimCountryIso();
                    String networkCountryIso = telephonyManager.getNetworkCountryIso();
                    // The SIM country is tried first, and the network country only when the SIM
                    // one is null or differs; a "us" SIM roaming on a "vn" network still matches
                    // through the second branch.
                    if (simCountryIso != null && simCountryIso.toLowerCase().equals("vn"))
                    {
                        prefs.edit().putBoolean(KEY_IS_VN, true).apply();
                        foundByTelephony = true;
                    }
                    else if (networkCountryIso != null && networkCountryIso.toLowerCase().equals("vn"))
                    {
                        prefs.edit().putBoolean(KEY_IS_VN, true).apply();
                        foundByTelephony = true;
                    }
                }
                // Skipping this block when telephony already matched avoids both the locale check
                // and the network request.
                if (!foundByTelephony)
                {
                    // Then by the locale, and last by an IP geolocation lookup
                    if (country != null && country.toLowerCase().equals("vn"))
                    {
                        prefs.edit().putBoolean(KEY_IS_VN, true).apply();
                    }
                    else
                    {
                        // Only reached when neither telephony nor the locale gave "vn", so most
                        // devices outside Vietnam make this request on every run.
                        URL url = new URL(GEO_LOOKUP_URL);
                        URLConnection connection = url.openConnection();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        StringBuilder sb = new StringBuilder();
                        String line;
                        // Lines are joined with no separator; the JSON parser does not need the
                        // dropped newlines.
                        while ((line = reader.readLine()) != null)
                        {
                            sb.append(line);
                        }
                        reader.close();

                        // getString throws if city, country or countryCode is missing, for example
                        // in an error response; that jumps to the catch and leaves the flag unset.
                        JSONObject json = new JSONObject(sb.toString());
                        String city = json.getString("city");
                        String countryLongname = json.getString("country").toLowerCase();
                        String countryShortname = json.getString("countryCode").toLowerCase();

                        // Either the full name "vietnam" or the code "vn" is enough, and case does
                        // not matter because both values were lowercased.
                        if (countryLongname.equals("vietnam") || countryShortname.equals("vn"))
                        {
                            prefs.edit().putBoolean(KEY_IS_VN, true).apply();
                            Log.d("vn", "got vn here");
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // Network errors and malformed JSON are only logged; no flag is written, so the
                // next task instance tries again.
                e.printStackTrace();
            }
            finally
            {
                // Clearing in finally means a failed lookup does not block later runs.
                isRunning = false;
            }
        }
        decoyLabelC();
        return null;
    }

        public String decoyLabelC() {
        this.dummyCountI = 66;
        this.dummyRatioA = 1.0457860359684679e-78d;
        this.dummyTextA = "ZO8H34au5k7g";
        this.dummyTextC = "h9amthbgwzBm";
        this.dummyCountG = 0;
        this.dummyCountD = 85;
        this.dummyCountF = 65;
        this.dummyRatioC = -1.2513019344894381e-147d;
        this.dummyCountB = 70;
        this.dummyCountC = 81;
        this.dummyRatioB = 1.2911249390434543E121d;
        this.dummyCountH = 0;
        this.dummyCountE = 47;
        this.dummyTextB = "I16ZWMr9LGNg";
        this.dummyCountA = 64;
        double dd = this.dummyRatioC - this.dummyRatioB;
        int ic = this.dummyCountB + this.dummyCountE;
        double dd2 = this.dummyRatioB - this.dummyRatioA;
        String mf = this.dummyTextA.concat(this.dummyTextC);
        String mf2 = this.dummyTextC.concat(this.dummyTextB);
        String md = "sGfzRuqgOx2hZ5p9yT1y";
        return md;
    }
}
