package com.lorrono.aesadsnetwork;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.c;

/**
 * Used either as a singleton through init and getInstance, or as separate instances through the
 * context constructors. The two paths share no state.
 */
public class InterstitialAdManager {

    private static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final boolean debugLogging = true;
    public static final int retryCount = 2;
    private static InterstitialAdManager instance = null;

    private com.google.android.gms.ads.f interstitialAd;
    private boolean showOnLoad = false;
    private SharedPreferences prefs = null;
    private boolean initialized = false;
    private Context appContext = null;

    /**
     * Leaves interstitialAd null. The singleton therefore needs init before loadInterstitial or
     * showInterstitial, or they throw NullPointerException.
     */
    public InterstitialAdManager() {
        initialized = false;
        showOnLoad = false;
    }

    public InterstitialAdManager(Context context) {
        interstitialAd = new com.google.android.gms.ads.f(context);
        interstitialAd.a(INTERSTITIAL_AD_UNIT_ID);
    }

    public InterstitialAdManager(Context context, boolean show) {
        interstitialAd = new com.google.android.gms.ads.f(context);
        interstitialAd.a(INTERSTITIAL_AD_UNIT_ID);
        showOnLoad = show;
    }

    /**
     * Only the first call takes effect. Contexts passed later are ignored.
     */
    public static void init(Context context) {
        if(!InterstitialAdManager.getInstance().initialized) {
            InterstitialAdManager.getInstance().initialized = true;
            // Kept for the life of the singleton and reused by recreateInterstitial.
            InterstitialAdManager.getInstance().appContext = context;
            InterstitialAdManager.getInstance().recreateInterstitial();
        }

    }

    private void recreateInterstitial() {
        interstitialAd = new com.google.android.gms.ads.f(appContext);
        interstitialAd.a(INTERSTITIAL_AD_UNIT_ID);
    }

    public static InterstitialAdManager getInstance() {
        if(instance == null) {
            instance = new InterstitialAdManager();
        }

        return instance;
    }

    /**
     * The flag is set before the request, so the load callback sees the new value.
     */
    public void loadAndShow(boolean show) {
        showOnLoad = show;
        loadInterstitial();
    }

    public void loadInterstitial() {
        c.a_2 adRequestBuilder = new c.a_2();
        adRequestBuilder.b("93CAFF238586BA95F2499BB2E8736885")
                .b("763F6A467FAAED4607AFC8927ED163CB")

                .b("D0FA9D7712E6F19A0053E1E616EF9FD0")
                .b("2ECCAA1D6BABF195CC7672B7DEC05ED5")

                .b("B56451674EEA046AEB9DAA2BA4D030CA")

                .b("C215B7B19CB6BCDDE14B66F9A14A53C3")
                .b("3FE83E0F39FCADD8D0F04B7873AEDC0C")


                .b("76C8BD378FED461A6F19DDCDDB38DD77")
                .b("7F10622A6A06FCA773613D2A2FA0F1A2")
                .b("DB7C0096C23980396FCF3697E88530B6")




                .b("7F10622A6A06FCA773613D2A2FA0F1B5")
                .b("1570DC8831ADB8EB9BE240E007F496A0");
        adRequestBuilder.b("E7A26A4BF003FCF63C06197FA9AAE006");
        c adRequestForLoading = adRequestBuilder.a();

        Log.d("INTERSTITIAL","Loading...");

        // The listener is registered before the request is sent, so callbacks for this request
        // reach it. A later call replaces it.
        interstitialAd.a(new com.google.android.gms.ads.a_2() {
            @Override
            public void a() {
                super.a();
                // Cleared after showing, so one request shows at most once. The failure callback
                // below clears it too, so a later load won't show unless it is requested again.
                if(showOnLoad) {
                    showInterstitial();
                    showOnLoad = false;
                }
            }

            @Override
            public void a(int i) {
                super.a(i);

                if (showOnLoad) {
                    showOnLoad = false;
                }
            }

            @Override
            public void b() {
                super.b();
                // Request the next ad once the current one has been closed
                c.a_2 arb = new c.a_2();
                    arb.b("93CAFF238586BA95F2499BB2E8736885")
                        .b("763F6A467FAAED4607AFC8927ED163CB")
                        .b("B56451674EEA046AEB9DAA2BA4D030CA")
                        .b("C215B7B19CB6BCDDE14B66F9A14A53C3")

                        .b("7F10622A6A06FCA773613D2A2FA0F1A2")
                        .b("DB7C0096C23980396FCF3697E88530B6")

                        .b("2ECCAA1D6BABF195CC7672B7DEC05ED5")

                        .b("D0FA9D7712E6F19A0053E1E616EF9FD0")
                        .b("3FE83E0F39FCADD8D0F04B7873AEDC0C")



                        .b("7F10622A6A06FCA773613D2A2FA0F1B5")
                        .b("76C8BD378FED461A6F19DDCDDB38DD77")

                        .b("1570DC8831ADB8EB9BE240E007F496A0");
                arb.b("E7A26A4BF003FCF63C06197FA9AAE006");
                c adReuestForNextAd = arb.a();
                // The same interstitialAd and listener are reused. showOnLoad is left as it is, so
                // the next ad shows on arrival only if the flag is true then.
                interstitialAd.a(adReuestForNextAd);
            }
        });
        interstitialAd.a(adRequestForLoading);
    }

    /**
     * Shows only when interstitialAd.d() is true. Otherwise it logs a warning and does not retry.
     */
    public void showInterstitial() {
        if(interstitialAd.d()) {
            if(debugLogging) Log.d("INTERSTITIAL", "Done loading");
            interstitialAd.g();
        } else {
            Log.w("INTERSTITIAL","NOT Done loading but show() called");
        }
    }

}
