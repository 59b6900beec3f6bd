/*
 * Downloads a list of promoted apps, one entry per line, and hands the first suitable one to a
 * listener on the UI thread. Each line is parsed as a JSON object into a PromoItem. The first item
 * whose id differs from skipId (ignoring case) and which AdNotificationHelper.isAppInstalled
 * reports as not installed becomes the result, and reading stops there. doInBackground produces
 * the item and onPostExecute passes it to deliverResult, which calls the listener only when an
 * item was found and a listener is set. setListener returns the task so it can be chained before
 * execution.
 */
package com.lorrono.aesadsnetwork.adconfig;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

import com.lorrono.aesadsnetwork.adconfig2.PromoItem;
import com.lorrono.aesadsnetwork.notification.AdNotificationHelper;

public class NativeAppsTask extends AsyncTask<Void, Void, PromoItem> {
    /**
     * Each line of this file is expected to hold one JSON object with prio, title, id and icon_url
     * fields.
     */
    public static final String NATIVE_APPS_URL = "https://config.example/native_apps.txt";
    /**
     * Must be set before the task finishes; a listener added after onPostExecute never receives
     * the result.
     */
    NativeAppListener listener = null;
    /**
     * Viết skipId = "abc" để lần sau tải List, bỏ skip App này.
     * Mặc định sẽ là skipId = "", nghĩa là ko skip App nào
     */
    String skipId = "";
    Context appContext;
        private String dummyTextD;
    private String dummyTextA;
    private String dummyTextE;
    private String dummyTextF;
    private String dummyTextG;
    private int dummyCountA;
    private String dummyTextH;
    private String dummyTextI;
    private String dummyTextB;
    private String dummyTextC;
    private double dummyRatioA;
    private double dummyRatioB;
    private double dummyRatioD;
    private double dummyRatioE;
    private double dummyRatioF;
    private int dummyCountB;
    private int dummyCountC;
    private double dummyRatioG;
    private int dummyCountD;
    private int dummyCountE;
    private int dummyCountF;
    private double dummyRatioH;
    private double dummyRatioI;
    private double dummyRatioJ;

    /**
     * Called on the main thread from onPostExecute, and never with null.
     */
    public interface NativeAppListener {
        void onAppLoaded(PromoItem app);
    }

    public NativeAppsTask(Context appContext) {
        this.appContext = appContext;
        decoyLabelD();
    }

    @Override
    protected PromoItem doInBackground(Void... params) {
        PromoItem result = fetchNativeApps(params);
        decoyLabelD();
        return result;
    }

    @Override
    protected void onPostExecute(PromoItem result) {
        deliverResult(result);
        decoyLabelD();
    }

    /**
     * Returns this so a caller can write new NativeAppsTask(ctx).setListener(l) and then execute
     * it in one expression.
     */
    public NativeAppsTask setListener(NativeAppListener listener) {
        this.listener = listener;
        decoyLabelD();
        return this;
    }

    protected PromoItem fetchNativeApps(Void... params) {
        // Stays null when the download fails, every line is malformed, or every entry is skipped
        // or already installed.
        PromoItem result = null;

        try {
            URL url = new URL(NATIVE_APPS_URL);
            URLConnection connection = url.openConnection();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line;

            // Reading line by line lets the loop stop at the first match without parsing the rest
            // of the list.
            while ((line = reader.readLine()) != null) {
                // This inner catch limits a bad line, such as a blank one or one missing icon_url,
                // to skipping that single entry instead of ending the scan.
                try {
                    JSONObject json = new JSONObject(line);
                    PromoItem item = new PromoItem();
                    item.priority = json.getInt("prio");
                    item.title = json.getString("title");
                    item.appId = json.getString("id");
                    item.iconUrl = json.getString("icon_url");
                    // List order decides the pick, not prio: with a prio 5 entry before a prio 1
                    // entry, the prio 5 one wins if both are eligible.
                    if (!item.appId.equalsIgnoreCase(skipId) && !AdNotificationHelper.isAppInstalled(item.appId, appContext)) {
                        result = item;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            reader.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        decoyLabelD();
        return result;
    }

    protected void deliverResult(PromoItem result) {
        super.onPostExecute(result);
        // No failure callback exists, so a listener cannot tell an error apart from a list with
        // nothing eligible.
        if (result != null && listener != null) {
            listener.onAppLoaded(result);
        }
        decoyLabelD();
    }

        public String decoyLabelD() {
        this.dummyRatioA = -6.281803036927453E245d;
        this.dummyCountA = 70;
        this.dummyTextC = "ybIcp7BhHCWg";
        this.dummyTextF = "GYVHhQg6ag88";
        this.dummyTextH = "ycG7Ne1z7N5k";
        this.dummyCountD = 97;
        this.dummyRatioI = 1.737340834749058E-98d;
        this.dummyTextE = "t1IM9ehkuGgQ";
        this.dummyTextG = "y6x9q6RcKS3Y";
        this.dummyCountC = 74;
        this.dummyTextI = "WhyO3za9XEhs";
        this.dummyTextB = "Qjni148rFjw1";
        this.dummyRatioJ = -2.5546755962044414E295d;
        this.dummyRatioD = 7.048583938740194E-12d;
        this.dummyCountB = 38;
        this.dummyTextA = "vcfx3ovyZfbA";
        this.dummyRatioF = 7.468899854222103E159d;
        this.dummyCountF = 72;
        this.dummyTextD = "zHTVzs2gGLOt";
        this.dummyCountE = 62;
        this.dummyRatioE = -1.5328655424029343E-107d;
        this.dummyRatioB = 9.853615837806169E255d;
        this.dummyRatioG = -1.1085631379473267E-179d;
        this.dummyRatioH = 4.59827559900483E273d;
        double dd = this.dummyRatioB - this.dummyRatioF;
        int ic = this.dummyCountB + this.dummyCountC;
        String mf = this.dummyTextB.concat(this.dummyTextA);
        double dd2 = this.dummyRatioF - this.dummyRatioD;
        String md = "GlFv7svRz6uF8SZqTSWk";
        return md;
    }
}
