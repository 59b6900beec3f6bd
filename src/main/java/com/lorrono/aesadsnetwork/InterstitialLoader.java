/*
 * Picks one promoted app from a remote feed and, if one qualifies, opens MyInterstitialActivity
 * for it. Creating the loader starts the work at once: an AsyncTask on the thread pool downloads
 * the feed and parses it line by line as JSON in the background. Back on the main thread, the
 * chosen PromoItem's icon is fetched as a bitmap through Glide. Only when that bitmap is ready is
 * the activity started, with the app id and icon URL as extras. launch just creates a loader, and
 * each call starts a separate fetch.
 */
package com.lorrono.aesadsnetwork;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lorrono.aesadsnetwork.adconfig2.PromoItem;
import com.lorrono.aesadsnetwork.notification.AdNotificationHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

public class InterstitialLoader {
    /**
     * The feed read by fetchInterstitial; each line of the response is expected to be one JSON
     * object with the keys prio, title, id, icon_url and enable.
     */
    private static final String INTERSTITIAL_URL = "https://promo.example/my_interstitial.txt";
    private double cacheScoreA;

    /**
     * Used on both threads: in the background for the install check, and on the main thread for
     * Glide and startActivity. FLAG_ACTIVITY_NEW_TASK below is what lets this be a non-Activity
     * context.
     */
    private Context context = null;

    private String cacheLabelA;
    private String cacheLabelB;
    private double cacheScoreB;
    private int cacheCodeA;
    private int cacheCodeB;
    private String cacheTagA;
    private String cacheTagB;
    private int cacheCodeC;
    private String cacheTagC;
    private int cacheCodeD;
    private String cacheTagD;
    private double cacheScoreC;
    private int cacheCodeE;
    private int cacheCodeF;
    private int cacheCodeG;

    private double cacheScoreD;
    private double cacheScoreE;
    private double cacheScoreF;
    private int cacheCodeH;

    public InterstitialLoader(Context context) {
        this.context = context;
        // Loading starts inside the constructor, so callers need no separate call; calling
        // loadInterstitial again starts another independent task.
        loadInterstitial();
        resetState();
    }

    public void loadInterstitial() {
        // Read on the calling thread and held in a final local, so the anonymous task can compare
        // feed ids against this app's own package.
        final String packageName = context.getPackageName();
        // A raw AsyncTask, so params and result are typed Object and are cast inside
        // doInBackground and onPostExecute.
        new AsyncTask() {
            private int taskCodeA;
            private double taskScoreA;
            private String taskLabelA;
            private double taskScoreB;
            private int taskCodeB;
            private String taskLabelB;
            private String taskLabelC;
            private double taskScoreC;
            private int taskCodeC;
            private double taskScoreD;
            private double taskScoreE;
            private String taskLabelD;
            private String taskLabelE;
            private double taskScoreF;
            private String taskLabelF;
            private double taskScoreG;
            private String taskLabelG;
            private String taskLabelH;
            private double taskScoreH;

            {
                initState();
            }

            @Override
            protected Object doInBackground(Object[] params) {
                // The cast succeeds because the execute call at the bottom passes new Void[0], an
                // array created as Void[].
                PromoItem result = fetchInterstitial((Void[]) params);
                initState();
                return result;
            }

            @Override
            protected void onPostExecute(Object result) {
                // onPostExecute runs on the main thread, which is where Glide requests and
                // startActivity are issued from.
                showInterstitial((PromoItem) result);
                initState();
            }

            // Returns the first enabled promo that is neither this app nor already installed, else null.
            protected PromoItem fetchInterstitial(Void... params) {
                // Stays null if the connection fails or no line qualifies, and showInterstitial
                // then does nothing.
                PromoItem match = null;
                try {
                    URL url = new URL(INTERSTITIAL_URL);
                    URLConnection urlConnection = url.openConnection();
                    BufferedReader bufferedReader = new BufferedReader
                            (new InputStreamReader(urlConnection.getInputStream()));
                    StringBuilder stringBuffer = new StringBuilder();
                    String line = null;
                    // Feed order decides the pick: prio is parsed but not compared, and the first
                    // line passing all three checks wins. A malformed line or a missing key throws
                    // inside the inner try, which logs it and moves on to the next line.
                    while ((line = bufferedReader.readLine()) != null) {
                            try {
                                JSONObject object = new JSONObject(line);
                                PromoItem promoItem = new PromoItem();
                                promoItem.priority = object.getInt("prio");
                                promoItem.title = object.getString("title");
                                promoItem.appId = object.getString("id");
                                promoItem.iconUrl = object.getString("icon_url");
                                // For example, with lines for an app whose enable is 0, then this
                                // app's own id in any letter case, then an enabled app that is not
                                // installed, only the third is chosen.
                                if (object.getInt("enable") == 1
                                        && !promoItem.appId.equalsIgnoreCase(packageName)
                                        && !AdNotificationHelper.isAppInstalled(promoItem.appId, context)) {
                                    match = promoItem;
                                    // Breaking stops reading the rest of the stream as soon as a
                                    // match is found.
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    }
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initState();
                return match;
            }

            protected void showInterstitial(PromoItem item) {
                // A null item means no qualifying promo was found, so nothing is loaded or shown.
                if (item != null) {
                    super.onPostExecute(item);
                    // Copied into finals so the Glide target below can still read them when the
                    // bitmap arrives later.
                    final String id = item.appId;
                    final String iconUrl = item.iconUrl;
                    // asBitmap makes the delivered resource a Bitmap, so the cast in
                    // onResourceReady holds. If the icon fails to load, onResourceReady is not
                    // called and no activity starts.
                    Glide.with(context).load(item.iconUrl).asBitmap().into(new SimpleTarget() {
                        private int interstitialCode;

                        {
                            resetInterstitialState();
                        }

                        @Override
                        public void onResourceReady(Object resource, GlideAnimation animation) {
                            Bitmap bitmap = (Bitmap) resource;
                            // The bitmap only gates the launch; the intent carries iconUrl, not
                            // the decoded image.
                            startInterstitialActivity(bitmap, animation);
                            resetInterstitialState();
                        }

                        public void startInterstitialActivity(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            Intent intent = new Intent(context, MyInterstitialActivity.class);
                            // NEW_TASK is required to start an activity from a non-Activity
                            // context. Together with it, CLEAR_TASK clears any existing task for
                            // the activity first; the other two flags keep it out of recents and
                            // skip the transition animation.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                    | Intent.FLAG_ACTIVITY_NO_ANIMATION
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Extra keys APP_PCK and APP_URL_IMAGE are what MyInterstitialActivity
                            // must read; renaming one side without the other drops the value.
                            intent.putExtra("APP_PCK", id);
                            intent.putExtra("APP_URL_IMAGE", iconUrl);
                            context.startActivity(intent);
                            resetInterstitialState();
                        }

                        public String resetInterstitialState() {
                            interstitialCode = 23;
                            return "PpF5ivNf6iADd5yrSCtC";
                        }
                    });
                }
                initState();
            }

            public String initState() {
                taskScoreH = 9.775796363198735e-148;
                taskScoreD = 6.434446986835036e-85;
                taskScoreA = -3.3756010798557096E41;
                taskCodeB = 21;
                taskScoreF = -3.441158049954151e-70;
                taskLabelC = "HTCzRobr8pMb";
                taskScoreB = 1.3694804507688107E140;
                taskLabelG = "UqrSci8QMGAT";
                taskLabelD = "IN63Ik8VHuLZ";
                taskCodeA = 80;
                taskCodeC = 45;
                taskLabelA = "d4MM3Ll5VDlh";
                taskLabelH = "gqc1PgPgbxWZ";
                taskLabelB = "tRasHnJxFldl";
                taskLabelE = "hIcZ5lzWenlf";
                taskScoreE = -6.612649651675803E263;
                taskScoreC = -1.734723475976807e-16;
                taskScoreG = -3.494368930439606e-63;
                taskLabelF = "nieyQErjzczP";
                double scoreDiff = taskScoreF - taskScoreH;
                int codeSum = taskCodeA + taskCodeB;
                taskLabelF.concat(taskLabelB);
                return "MAazXwcNGSkLnQl2vn3C";
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        resetState();
    }

    /**
     * The new instance is not kept, because its constructor has already started the fetch; each
     * call starts one more fetch and may open one more interstitial.
     */
    public static void launch(Context context) {
        new InterstitialLoader(context);
    }

    public String resetState() {
        cacheCodeG = 31;
        cacheCodeF = 53;
        cacheCodeE = 53;
        cacheScoreD = 2.18103808E08;
        cacheCodeB = 59;
        cacheScoreF = -1.6640419263857203e-45;
        cacheCodeA = 62;
        cacheTagB = "dXGsdtipiz9h";
        cacheScoreC = 8.77964958549549E121;
        cacheCodeD = 33;
        cacheTagD = "akWdc3ZgH4A5";
        cacheCodeH = 14;
        cacheScoreB = -4.0843657631277085e-88;
        cacheLabelB = "YFolf8czh5xz";
        cacheLabelA = "Q2dcanRcb5gp";
        cacheTagA = "GT5C6TjPJNlW";
        cacheCodeC = 91;
        cacheScoreE = 6.347816186468965e-51;
        cacheTagC = "bkHgFrBXwbRD";
        cacheScoreA = -2.286988957586611e-20;
        double scoreDiff = cacheScoreB - cacheScoreC;
        double scoreSpread = cacheScoreC - cacheScoreD;
        int codeSum = cacheCodeF + cacheCodeG;
        return "HcYLOrdMT9gt55swsyeg";
    }
}
