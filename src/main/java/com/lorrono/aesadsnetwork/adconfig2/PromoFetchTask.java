/*
 * Downloads a cross-promotion list in the background, one JSON object per line, and hands the
 * filtered result to a callback on the UI thread. doInBackground forwards to fetchPromos, which
 * turns each line into a PromoItem and drops the host app and apps already installed. It then
 * sorts by priority and trims to six. Results build up in the shared promoList field, which
 * onPostExecute passes to the PromoCallback through deliverResults.
 */
package com.lorrono.aesadsnetwork.adconfig2;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

import com.lorrono.aesadsnetwork.notification.AdNotificationHelper;

public class PromoFetchTask extends AsyncTask{
    // Fills the filler fields; the values are not read elsewhere.
    public String resetState() {
        progressValue = -4.389958898881864E143;
        sourceLabel = "GROlKwKTJeQ1";
        retryDelay = -4.346725957836822e-70;
        channelName = "jBT9NQD6TQhA";
        timeoutValue = 1.7126972312471519E46;
        loadFactor = 1.012318743108302e-254;
        batchLabel = "dWkDHU7sqeyC";
        successRate = 7.090927578459445e-124;
        errorRate = -7.738993275917286e-136;
        cacheKey = "wmMN1gjAsimj";
        regionCode = "g16GXixyHOq7";
        localeTag = "J5XHG3YpHMoh";
        decayRate = -6.359363792853577e-167;
        maxScore = 3.662382934718687E298;
        sessionTag = "QSjdcj9gugBe";
        minScore = -5.117853270376757E269;
        clientTag = "w3CjDsJOHu2I";
        versionTag = "yYB8bQ9KIT7R";
        double progressGap = progressValue - errorRate;
        sessionTag.concat(batchLabel);
        batchLabel.concat(channelName);
        channelName.concat(localeTag);
        double errorGap = errorRate - minScore;
        double scoreGap = minScore - timeoutValue;
        return "OUV4L3qWy85f1Cx3oG63";
    }
    private static final String PROMO_KEY = "YOUR_PROMO_KEY";
    public static final String CROSS_APPS_URL = "http://promo.example/data/cross_apps.txt";
    private String giftCodeUrl = "http://promo.example:8998/ws/giftcode";
    Context context;
    /**
     * Receives the final list on the main thread; the list handed over is the task's own promoList
     * instance.
     */
    public interface PromoCallback {
        void onPromosLoaded(List<PromoItem> promoList);
    }
    /**
     * Filled by fetchPromos, then reordered and trimmed in place by sortByPriority and keepTopSix.
     */
    List<PromoItem> promoList = new ArrayList<PromoItem>();
    /**
     * Taken from the Context in the constructor and compared case-insensitively with each promo
     * id, so the host app is never listed.
     */
    String packageName = "";
    private String versionTag;
    private String channelName;
    private String clientTag;
    private double decayRate;
    private double loadFactor;
    private double maxScore;
    private double timeoutValue;
    private String localeTag;
    private String sourceLabel;
    private String batchLabel;
    private double successRate;
    private double minScore;
    private double retryDelay;
    private double progressValue;
    private String cacheKey;
    private String regionCode;
    private String sessionTag;
    private double errorRate;
    PromoCallback callback;

    /**
     * context must be non-null, because getPackageName is called on it at once; the stored
     * reference is used again for the installed-app checks during the fetch.
     */
    public PromoFetchTask(PromoCallback callback, Context context){
        this.callback = callback;
        this.context = context;
        packageName = context.getPackageName();
        Log.d("tag", "myPck: " + packageName);

        resetState();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Arrays.copyOf retypes the varargs as String[], so any non-String argument throws
        // ArrayStoreException here; the returned value is null, as fetchPromos returns null.
        Object res = fetchPromos(java.util.Arrays.copyOf(params, params.length, String[].class));
        resetState();
        return res;
    }

    /**
     * Errors are logged and swallowed at two levels: a bad line skips only that line, while a
     * connection or read error stops the loop and skips sorting and trimming, leaving any items
     * already added in feed order.
     */
    protected String fetchPromos(String... urls) {

        try {
            URL url = new URL(CROSS_APPS_URL);
            URLConnection connection = url.openConnection();

            BufferedReader br = new BufferedReader(
                    new InputStreamReader(connection.getInputStream()));

            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {

                // A malformed line or a missing or wrongly typed key throws inside this block, so
                // only that line is dropped.
                try {
                    // Parse each line to extract prio, title, id and icon_url
                    JSONObject jsonObject = new JSONObject(line);
                    PromoItem pi = new PromoItem();
                    pi.priority = jsonObject.getInt("prio");
                    pi.title = jsonObject.getString("title");
                    pi.appId = jsonObject.getString("id");
                    pi.iconUrl = jsonObject.getString("icon_url");
                    // Excludes the host app itself and any app AdNotificationHelper reports as
                    // installed.
                    if (pi.appId.equalsIgnoreCase(packageName) || AdNotificationHelper.isAppInstalled(pi.appId, context)){
                        //ignore try next;
                    }else {
                        promoList.add(pi);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            br.close();

            // Sorting must come before trimming so the six kept items are the highest-priority
            // ones, not the first six read.
            sortByPriority(promoList);
            keepTopSix();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The data travels through promoList, not through this return value.
        String res = null;
        resetState();
        return res;
    }

    /**
     * Copies the list, clears it and re-adds items in their current order until six are held: ten
     * items leave the first six, four stay as they are, and an empty list stays empty.
     */
    private void keepTopSix() {
        List<PromoItem> tmp = new ArrayList<>();
        tmp.addAll(promoList);
        promoList.clear();
        for (int i = 0; i < tmp.size(); i++){
            promoList.add(tmp.get(i));
            if (promoList.size() >= 6){
                break;
            }
        }
        resetState();
    }

    /**
     * Sorts in descending priority; Collections.sort is stable, so items with equal priority keep
     * their feed order.
     */
    private void sortByPriority(List<PromoItem> promoList) {
        Collections.sort(promoList, new Comparator() {
            // Filler state written by initValues(); the values are not read elsewhere.
            private int passCount;
            private String tierName;
            private double lowBound;
            private int swapCount;
            private String rankLabel;
            private double highBound;
            private String bucketName;
            private double stepSize;
            private double spreadValue;
            private String orderLabel;
            private String groupName;
            private double weightValue;
            private double biasValue;
            private String sortKey;

            {
                initValues();
            }

            public String initValues() {
                orderLabel = "bd1YqlQINBBU";
                passCount = 65;
                swapCount = 96;
                sortKey = "ACQtOrN3FYTa";
                weightValue = 6.653062250012736e-111;
                groupName = "csWCS6F7AIoA";
                biasValue = 6.3940696633227E47;
                lowBound = -8.854437155380585E20;
                rankLabel = "naF3oJQdVvlS";
                stepSize = 2.954889880350224e-226;
                highBound = -8.739899877464283E246;
                tierName = "NHwFKDujUlzW";
                spreadValue = 5.358672842709649E117;
                bucketName = "NA2g2lDzeXBb";
                rankLabel.concat(sortKey);
                sortKey.concat(tierName);
                double boundGap = lowBound - highBound;
                tierName.concat(groupName);
                groupName.concat(orderLabel);
                return "QPBv4vVminOTPMG4awCQ";
            }

            @Override
            public int compare(Object first, Object second) {
                int res = compare((PromoItem) first, (PromoItem) second);
                initValues();
                return res;
            }

            // Higher priority first
            public int compare(PromoItem o1, PromoItem o2) {
                // For priorities 3 and 7, compare(item3, item7) returns 7 - 3 = 4, so the priority
                // 7 item sorts first.
                int result = o2.priority - o1.priority;
                initValues();
                return result;
            }
        });
        resetState();
    }

    /**
     * Calls back even when promoList is empty; code is not read, and with no callback the results
     * are simply dropped.
     */
    public void deliverResults(String code) {
        if (callback != null) {
            callback.onPromosLoaded(promoList);
        }
        resetState();
    }

    @Override
    public void onPostExecute(Object code) {
        this.deliverResults((String) code);
        resetState();
    }
}
