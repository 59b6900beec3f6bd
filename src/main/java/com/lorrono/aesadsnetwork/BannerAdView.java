/*
 * Wraps a Google Mobile Ads standard-size banner. The constructor builds the AdView, pins it
 * bottom-centre in the given root layout and hides it. loadAd then requests an ad and reveals the
 * view only after one arrives. The adsEnabled flag, fixed at construction, gates every public
 * method; when it is false the view is never attached, loaded, paused, resumed or destroyed.
 */
package com.lorrono.aesadsnetwork;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class BannerAdView {

    private static final String TAG = BannerAdView.class.getSimpleName();
    private static final boolean debugEnabled = true;

    private final Context context;
    private final AdView adView;
    private final boolean adsEnabled;


    /**
     * rootLayout is cast to ViewGroup when ads are enabled, so a plain View throws
     * ClassCastException. Only a RelativeLayout parent applies the centring and bottom-alignment
     * rules.
     */
    public BannerAdView(Context context, View rootLayout) {
        this.context = context;

        adView = new AdView(this.context);

        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getAdUnitId());

        // Read once here and never changed, so every later gate sees the same answer.
        adsEnabled = shouldShowAds();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        if (adsEnabled) {
            ((ViewGroup) rootLayout).addView(adView, params);
            // GONE takes no layout space, so a failed or pending load leaves no empty gap at the
            // bottom.
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true, so adsEnabled is always true and every gated branch runs.
     */
    private boolean shouldShowAds() {
        return true;
    }

    public void loadAd() {
        if (adsEnabled) {
            // Requests from the listed device ids and from the emulator are served test ads.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("89E9C36DF9ECF22CE34E14A509FF7EF4")
                    .addTestDevice("9338E7CC7AFEDA2321867441F706D0A9")
                    .addTestDevice("7604082D2D60365E87ED6611623A9269")
                    .addTestDevice("B5321E1FFF6B08AF83D4E161F8209592")
                    .addTestDevice("2EF0A6E0BD68F57C6A70283552BE8834")
                    .addTestDevice("3FC425E325B83090AAAD8503B8C6087F")
                    .addTestDevice("C2E95B9B68D2C46C188B6A78512D0F4B")
                    .addTestDevice("7FDE77AAB0CA18E3753490B1106B1956")
                    .addTestDevice("D0BDB2D78EF26F3ECCC1C36B3A19777D")
                    .addTestDevice("76B9188BF30422356A74B4D0B60EDC48")
                    .addTestDevice("DB35A403D054330DABF8F7AE094220A6")
                    .addTestDevice("15074418AF396D874C0912E5E7B18E74")
                    .addTestDevice("7611F8AF264C4F9DE258C53D4EDB04FC")
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .build();

            // The listener is registered before loadAd so that an early onAdLoaded is not missed.
            // Each loadAd call replaces the previous listener.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Show the banner only once an ad has been received
                    adView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // A failure leaves the banner GONE; nothing here retries.
                    super.onAdFailedToLoad(errorCode);
                }
            });
            adView.loadAd(adRequest);
        }
    }

    private String getAdUnitId() {
        return "YOUR_BANNER_AD_UNIT_ID";
    }

    /**
     * pauseAd, resumeAd and destroyAd forward to the AdView's matching lifecycle calls.
     */
    public void pauseAd() {
        if (adsEnabled) {
            adView.pause();
        }
    }

    public void resumeAd() {
        if (adsEnabled) {
            adView.resume();
        }
    }

    public void destroyAd() {
        if (adsEnabled) {
            adView.destroy();
        }
    }
}
