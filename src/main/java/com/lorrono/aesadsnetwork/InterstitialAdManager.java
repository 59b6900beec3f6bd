/*
 * Loads and shows interstitials for one fixed ad unit through a lazily created shared instance.
 * init stores the context and builds the InterstitialAd once. loadAndShow or loadInterstitial then
 * request an ad with a listener that shows it on arrival when showOnLoad is set, and that requests
 * a fresh ad after each close. Calls through getInstance must come after init, because the
 * no-argument constructor leaves interstitialAd null. Unlike InterstitialAdController, no stored
 * preferences gate loading or showing.
 */
package com.lorrono.aesadsnetwork;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdManager {

    /**
     * Used by both context constructors and by recreateInterstitial.
     */
    private static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final boolean debugLogging = true;
    public static final int retryCount = 2;
    /**
     * getInstance creates it on first call, with no locking.
     */
    private static InterstitialAdManager instance = null;

    private InterstitialAd interstitialAd;
    private boolean showOnLoad = false;
    private SharedPreferences prefs = null;
    private boolean initialized = false;
    private Context appContext = null;

    /**
     * Leaves interstitialAd, prefs and appContext null. Only getInstance uses this constructor,
     * and init must then build the ad.
     */
    public InterstitialAdManager() {
        initialized = false;
        showOnLoad = false;
    }

    /**
     * Instances made with the context constructors are separate from the shared one and keep
     * initialized false.
     */
    public InterstitialAdManager(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
    }

    public InterstitialAdManager(Context context, boolean show) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        showOnLoad = show;
    }

    /**
     * Only the first call has any effect. Later calls, even with a different context, are ignored,
     * and the stored context lives as long as the shared instance.
     */
    public static void init(Context context) {
        if(!InterstitialAdManager.getInstance().initialized) {
            InterstitialAdManager.getInstance().initialized = true;
            InterstitialAdManager.getInstance().appContext = context;
            InterstitialAdManager.getInstance().recreateInterstitial();
        }

    }

    /**
     * Only init calls this, so the shared instance gets its ad object exactly once.
     */
    private void recreateInterstitial() {
        interstitialAd = new InterstitialAd(appContext);
        interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
    }

    public static InterstitialAdManager getInstance() {
        if(instance == null) {
            instance = new InterstitialAdManager();
        }

        return instance;
    }

    /**
     * With true, the ad appears as soon as it loads. With false, it only loads, and the caller
     * shows it later with showInterstitial.
     */
    public void loadAndShow(boolean show) {
        showOnLoad = show;
        loadInterstitial();
    }

    /**
     * On the shared instance before init, interstitialAd is null and this throws
     * NullPointerException. Each call builds a new request and replaces the listener.
     */
    public void loadInterstitial() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("9338E7CC7AFEDA2321867441F706D0A9")
                .addTestDevice("7604082D2D60365E87ED6611623A9269")

                .addTestDevice("D0BDB2D78EF26F3ECCC1C36B3A19777D")
                .addTestDevice("2EF0A6E0BD68F57C6A70283552BE8834")

                .addTestDevice("B5321E1FFF6B08AF83D4E161F8209592")

                .addTestDevice("C2E95B9B68D2C46C188B6A78512D0F4B")
                .addTestDevice("3FC425E325B83090AAAD8503B8C6087F")


                .addTestDevice("76B9188BF30422356A74B4D0B60EDC48")
                .addTestDevice("7FDE77AAB0CA18E3753490B1106B1956")
                .addTestDevice("DB35A403D054330DABF8F7AE094220A6")




                .addTestDevice("7F8E5CB121C882EEED4ED15E3C3FD4C1")
                .addTestDevice("15074418AF396D874C0912E5E7B18E74");
        adRequestBuilder.addTestDevice("E759468FC51ECE3AD7626A3B140E128D");
        AdRequest adRequestForLoading = adRequestBuilder.build();

        Log.d("INTERSTITIAL","Loading...");

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Cleared after showing so the reload that follows a close does not auto-show.
                if(showOnLoad) {
                    showInterstitial();
                    showOnLoad = false;
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                // A failure only disarms auto-show; nothing retries.
                if (showOnLoad) {
                    showOnLoad = false;
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Request the next ad once the current one has been closed
                AdRequest.Builder nextRequestBuilder = new AdRequest.Builder();
                    nextRequestBuilder.addTestDevice("9338E7CC7AFEDA2321867441F706D0A9")
                        .addTestDevice("7604082D2D60365E87ED6611623A9269")
                        .addTestDevice("B5321E1FFF6B08AF83D4E161F8209592")
                        .addTestDevice("C2E95B9B68D2C46C188B6A78512D0F4B")

                        .addTestDevice("7FDE77AAB0CA18E3753490B1106B1956")
                        .addTestDevice("DB35A403D054330DABF8F7AE094220A6")

                        .addTestDevice("2EF0A6E0BD68F57C6A70283552BE8834")

                        .addTestDevice("D0BDB2D78EF26F3ECCC1C36B3A19777D")
                        .addTestDevice("3FC425E325B83090AAAD8503B8C6087F")



                        .addTestDevice("7F8E5CB121C882EEED4ED15E3C3FD4C1")
                        .addTestDevice("76B9188BF30422356A74B4D0B60EDC48")

                        .addTestDevice("15074418AF396D874C0912E5E7B18E74");
                nextRequestBuilder.addTestDevice("E759468FC51ECE3AD7626A3B140E128D");
                AdRequest adRequestForNextAd = nextRequestBuilder.build();
                // Reloads the same object so the next showInterstitial can find a loaded ad.
                interstitialAd.loadAd(adRequestForNextAd);
            }
        });
        interstitialAd.loadAd(adRequestForLoading);
    }

    /**
     * Shows only when interstitialAd.isLoaded() is true. Otherwise it logs a warning and does not retry.
     */
    public void showInterstitial() {
        if(interstitialAd.isLoaded()) {
            if(debugLogging) Log.d("INTERSTITIAL", "Done loading");
            interstitialAd.show();
        } else {
            Log.w("INTERSTITIAL","NOT Done loading but show() called");
        }
    }

}
