/*
 * Loads and shows Google Mobile Ads interstitials, gated by values in the "AdmobAsyncTask"
 * SharedPreferences. Each constructor picks one of three ad unit ids from the clock. loadAd checks
 * the two stored booleans and the enable integer before requesting an ad. It attaches a listener
 * that shows the ad on load when showAfterLoad is set, reports each close to the LoadListener and
 * then requests a replacement. showInterstitial repeats the boolean checks and shows only an ad
 * that has finished loading. The usual order of calls is construction, an optional setListener,
 * loadAd, then showInterstitial.
 */
package com.lorrono.aesadsnetwork;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdController {
    /**
     * Called from onAdClosed each time a shown interstitial is dismissed, before the next ad is
     * requested.
     */
    public interface LoadListener {
        void onAdDismissed();
    }
    /**
     * Indexed by pickAdUnitId using the current time modulo the array length, so each id can be
     * chosen.
     */
    private static final String[] AD_UNIT_IDS = {
            "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
            "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            "YOUR_INTERSTITIAL_AD_UNIT_ID"
    };

    public static final int RETRY_LIMIT = 2;
    private final InterstitialAd interstitialAd;
    /**
     * When true, the next successful load is displayed at once. It is cleared after that load,
     * after a failure, or by the ten-second runnable when the enable key is 2.
     */
    private boolean showAfterLoad = false;
    private SharedPreferences prefs = null;
    private LoadListener listener = null;

    public InterstitialAdController(Context context) {
        // The same preferences are re-read on every loadAd and showInterstitial call, so values
        // changed elsewhere take effect on the next call.
        prefs =  context.getSharedPreferences("AdmobAsyncTask",  Context.MODE_PRIVATE);
        interstitialAd = new InterstitialAd(context);
        // Absent keys default to 1. Both branches make the same call, so the stored value does not
        // change the id chosen here.
        int keyEnabled = prefs.getInt("Keys.KEY_ADMOB_ENABLE", 1);
        if (keyEnabled == 1) {
            interstitialAd.setAdUnitId(pickAdUnitId());

        } else {
            interstitialAd.setAdUnitId(pickAdUnitId());
        }
    }

    /**
     * Same setup as the one-argument constructor, but it also arms showAfterLoad so the first
     * loaded ad appears without a separate showInterstitial call.
     */
    public InterstitialAdController(Context context, boolean show) {
        prefs =  context.getSharedPreferences("AdmobAsyncTask",  Context.MODE_PRIVATE);
        interstitialAd = new InterstitialAd(context);
        int keyEnabled = prefs.getInt("Keys.KEY_ADMOB_ENABLE", 1);
        if (keyEnabled == 1) {
            interstitialAd.setAdUnitId(pickAdUnitId());
        } else {
            interstitialAd.setAdUnitId(pickAdUnitId());
        }
        showAfterLoad = show;
    }

    // Rotates between the ad units based on the current time
    private static String pickAdUnitId() {
        // This is the value returned if the try block throws.
        String id = AD_UNIT_IDS[0];

        try {
            long now = System.currentTimeMillis();

            // currentTimeMillis is non-negative, so the remainder is 0, 1 or 2. For example, 1002
            // % 3 = 0 gives index 0, 1000 % 3 = 1 gives index 1, and 1001 % 3 = 2 falls to the
            // else branch and gives index 2. The id is fixed for the instance's lifetime because
            // only the constructors call this.
            if (now % (AD_UNIT_IDS.length) == 0) {
                id = AD_UNIT_IDS[0];
            } else if (now % (AD_UNIT_IDS.length) == 1) {
                id = AD_UNIT_IDS[1];
            } else {
                id = AD_UNIT_IDS[2];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return id;
    }

    /**
     * Returns this so the call can be chained onto construction. Passing null silences close
     * callbacks, because onAdClosed checks for null.
     */
    public InterstitialAdController setListener(LoadListener listener) {
        this.listener = listener;
        return this;
    }

    public void loadAd() {
        // Nothing is requested when either stored boolean is true.
        if (prefs.getBoolean("IS_REMOVED_ADS", false)) {
            Log.i("tt", "remove ads already");
        } else {

            if (prefs.getBoolean("IS_VN",false)) {
                Log.i("tt", "cannot load ads");
            } else {
                // A value of 1 proceeds straight to the request. A value of 2 also requests, but
                // schedules a runnable that clears showAfterLoad after ten seconds, so an ad that
                // arrives later is not auto-shown. Any other value returns without requesting.
                int keyEnabled = prefs.getInt("Keys.KEY_ADMOB_ENABLE", 1);
                if (keyEnabled == 1) {
                    Log.d("www", "show admob");
                } else if (keyEnabled == 2) {
                    // new Handler() binds to the calling thread's Looper, so loadAd must run on a
                    // thread that has one, such as the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("www", "show startapp");
                            showAfterLoad = false;

                        }
                    }, 10000);
                } else {
                    Log.d("www", "show NOthing");
                    return;
                }
                // Requests from the listed device ids, plus the one added below, are served test
                // ads.
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                adRequestBuilder.addTestDevice("9338E7CC7AFEDA2321867441F706D0A9")
                        .addTestDevice("7604082D2D60365E87ED6611623A9269")
                        .addTestDevice("B5321E1FFF6B08AF83D4E161F8209592")

                        .addTestDevice("C2E95B9B68D2C46C188B6A78512D0F4B")
                        .addTestDevice("76B9188BF30422356A74B4D0B60EDC48")
                        .addTestDevice("3FC425E325B83090AAAD8503B8C6087F")

                        .addTestDevice("D0BDB2D78EF26F3ECCC1C36B3A19777D")
                        .addTestDevice("2EF0A6E0BD68F57C6A70283552BE8834")

                        .addTestDevice("7FDE77AAB0CA18E3753490B1106B1956")
                        .addTestDevice("DB35A403D054330DABF8F7AE094220A6")


                        .addTestDevice("7F8E5CB121C882EEED4ED15E3C3FD4C1")

                        .addTestDevice("2EF0A6E0BD68F57C6A70283552BE8834")

                        .addTestDevice("15074418AF396D874C0912E5E7B18E74");
                adRequestBuilder.addTestDevice("E759468FC51ECE3AD7626A3B140E128D");
                AdRequest adRequestForLoading = adRequestBuilder.build();

                Log.d("INTERSTITIAL", "Loading...");

                // setAdListener replaces any listener from an earlier loadAd call on this same
                // InterstitialAd.
                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();


                        if (showAfterLoad) {
                            // showInterstitial re-checks the preference flags and isLoaded before
                            // displaying. The flag is cleared afterwards so reloads that follow a
                            // close do not pop up on their own.
                            showInterstitial();
                            showAfterLoad = false;
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        // A failure only disarms auto-show; no new request is made here.
                        if (showAfterLoad) {
                            showAfterLoad = false;
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // The listener hears each close of a shown ad.
                        if (listener != null) {
                            listener.onAdDismissed();
                        }
                        // Request the next ad once the current one has been closed
                        AdRequest.Builder nextRequestBuilder = new AdRequest.Builder();
                        nextRequestBuilder.addTestDevice("9338E7CC7AFEDA2321867441F706D0A9")
                                .addTestDevice("7604082D2D60365E87ED6611623A9269")
                                .addTestDevice("B5321E1FFF6B08AF83D4E161F8209592")
                                .addTestDevice("C2E95B9B68D2C46C188B6A78512D0F4B")

                                .addTestDevice("3FC425E325B83090AAAD8503B8C6087F")
                                .addTestDevice("7FDE77AAB0CA18E3753490B1106B1956")
                                .addTestDevice("2EF0A6E0BD68F57C6A70283552BE8834")
                                .addTestDevice("DB35A403D054330DABF8F7AE094220A6")
                                .addTestDevice("D0BDB2D78EF26F3ECCC1C36B3A19777D")
                                .addTestDevice("7F8E5CB121C882EEED4ED15E3C3FD4C1")

                        .addTestDevice("76B9188BF30422356A74B4D0B60EDC48")

                                .addTestDevice("15074418AF396D874C0912E5E7B18E74");
                        nextRequestBuilder.addTestDevice("E759468FC51ECE3AD7626A3B140E128D");
                        AdRequest adRequestForNextAd = nextRequestBuilder.build();
                        interstitialAd.loadAd(adRequestForNextAd);
                    }
                });
                interstitialAd.loadAd(adRequestForLoading);
            }
        }

    }

    /**
     * Does nothing when either stored boolean is true; it logs only for the removed-ads case. When
     * the ad has not loaded yet, it just warns, without retrying or arming auto-show.
     */
    public void showInterstitial() {
        if (prefs.getBoolean("IS_REMOVED_ADS", false)) {
            Log.i("tt", "remove ads already");
        } else {
            if (!prefs.getBoolean("IS_VN",false)) {
                if (interstitialAd.isLoaded()) {
                    Log.d("INTERSTITIAL", "Done loading");
                    interstitialAd.show();
                } else {
                    Log.w("INTERSTITIAL", "NOT Done loading but show() called");
                }
            }
        }

    }

}
