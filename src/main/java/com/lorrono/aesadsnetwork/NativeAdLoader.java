/*
 * Loads one native ad through Google Mobile Ads and shows it inside a caller-supplied container
 * view, with a callback for when no ad can be shown. The constructor initializes the Mobile Ads
 * SDK and opens private preferences. A call to load() then builds an AdLoader whose callbacks run
 * later, asynchronously. On success, an ad layout is inflated, filled from the ad's assets by
 * populateAppInstallAd or populateContentAd, and swapped into the container. On a load failure, or
 * when no ad format is requested, the FallbackListener registered through setFallbackListener is
 * notified instead.
 */
package com.lorrono.aesadsnetwork;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

/**
 * Each instance is bound to one context, one container and one ad unit id, which are fixed at
 * construction; only the fallback listener can be changed afterwards.
 */
public class NativeAdLoader {
    private double scoreA;
    private String labelA;
    private double scoreB;
    private String labelB;
    private String labelC;
    private double scoreC;
    private double scoreD;
    private int retryCount;
    private String sessionTag;

    /**
     * Used to build the AdLoader, to inflate ad layouts and to open the preferences, so it must be
     * non-null before the constructor reaches getSharedPreferences.
     */
    private Context context = null;
    /**
     * Must be a FrameLayout at runtime, because both success callbacks cast it; any other View
     * type fails with ClassCastException when an ad arrives.
     */
    private View container = null;
    /**
     * Stays null until setFallbackListener is called, and every use checks it first, so without a
     * listener a failure passes silently.
     */
    private FallbackListener listener = null;
    private SharedPreferences prefs = null;

    private final String placeholder;
    /**
     * Passed unchanged to AdLoader.Builder as the ad unit to request from.
     */
    private final String adUnitId;

    public boolean isLoading = false;

    /**
     * Calls MobileAds.initialize each time a loader is constructed, then opens the
     * "AdmobAsyncTask" preferences in MODE_PRIVATE, so only this app can read them.
     */
    public NativeAdLoader(Context ctx, View view, String unit) {
        this.context = ctx;
        this.placeholder = "";
        this.adUnitId = unit;
        this.container = view;

        MobileAds.initialize(this.context);
        this.prefs = context.getSharedPreferences("AdmobAsyncTask", Context.MODE_PRIVATE);
        resetState();
    }

    /**
     * Requests only the app-install format (appInstall true, content false), so only the
     * app-install success listener is registered. The method returns before any ad arrives; the
     * result comes later through a callback.
     */
    public void load() {
        loadAds(true, false);
        resetState();
    }

    /**
     * The two flags choose which native formats are registered on the builder. If both are false,
     * no request is sent and the fallback fires at once, from inside this call.
     */
    private void loadAds(boolean appInstall, boolean content) {
        if (!appInstall && !content) {
            // No ad format requested: hand over to the fallback
            if (listener != null) listener.onFallback();
        } else {
            // A fresh builder is created on every call, so listeners from an earlier load are not
            // carried over.
            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

            if (appInstall) {
                // Runs when an app-install ad is delivered. It writes to the container view, so it
                // expects to be called on the main thread.
                builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    private String stringA; private double doubleA; private String stringB; private double doubleB; private String stringC; private String stringD; private int intA; private double doubleC; private double doubleD;
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAd) {
                        FrameLayout frameLayout = (FrameLayout) container;
                        // The layout is inflated with a null parent, so layout params declared on
                        // its root element are ignored; the view takes FrameLayout's defaults when
                        // it is added below.
                        NativeAppInstallAdView adView = (NativeAppInstallAdView) LayoutInflater.from(context)
                            .inflate(AppResources.layout.ad_app_install, null);
                        // All assets are filled in before the view is attached, so the container
                        // never shows a half-filled ad.
                        populateAppInstallAd(nativeAd, adView);
                        // Clearing the container first keeps at most one ad in it; a second
                        // successful load replaces the first instead of stacking.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                        initState();
                    }
                    { initState(); }

                    // Assigns filler values; the result is not used
                    public String initState() {
                        doubleD = -1.498498139469526e-256; stringA = "CWaZbqXMP3Kj"; doubleB = 1.1869459682199748e-65; stringD = "ah82ugtBfZ9y"; intA = 30; doubleA = -2.608035574702093e-69; doubleC = 1.7888896071959863e-127; stringB = "FGZuUshSWPgy"; stringC = "lhYOUgDQaYrZ"; double diffA = doubleB - doubleD; double diffB = doubleD - doubleC; return "qn7F8qak5Vmt5pJGRGz7";
                    }
                });
            }

            if (content) {
                // Registered only when content is true, and follows the same inflate, fill, then
                // swap order as the app-install listener, but with the content layout.
                builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    private String stringA; private String stringB; private String stringC; private String stringD; private String stringE; private String stringF; private String stringG; private String stringH; private String stringI;
                    private int intA; private int intB; private int intC; private int intD; private int intE; private int intF; private int intG; private int intH; private int intI; private int intJ;
                    private double doubleA; private double doubleB; private double doubleC; private double doubleD; private double doubleE; private double doubleF; private double doubleG; private double doubleH; private double doubleI;
                    @Override
                    public void onContentAdLoaded(NativeContentAd nativeAd) {
                        FrameLayout frameLayout = (FrameLayout) container;
                        NativeContentAdView adView = (NativeContentAdView) LayoutInflater.from(context)
                                .inflate(AppResources.layout.ad_content, null);
                        populateContentAd(nativeAd, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                        initState();
                    }
                    { initState(); }

                    // Assigns filler values; the result is not used
                    public String initState() {
                        stringB = "mPD6vfjlgaqn"; stringE = "RqNcrLLFF2ZN"; intI = 14; doubleG = -3.7023852539727136E63; stringD = "UmIAdMpSXL9B"; stringC = "LgefedyGohUz"; doubleC = -1.3782855188213832e-93; doubleI = -1.1380524797363597e-159; intA = 88; intH = 2; intJ = 15; stringG = "htSUjZf7f4EN"; doubleE = -1.5784217683173752E50; stringH = "X1vFN4OLxnj3"; intE = 2; intG = 7; doubleD = 1.3350443151043208e-306; stringA = "xvfeo9kN2Oit"; doubleB = 1.9180776185209934e-254; stringF = "QaAgmzXT5N7M"; stringI = "QUlgUEG7YPJA"; intD = 39; intC = 92; doubleF = 2.4366061648067754E188; intB = 5; doubleH = 4.612618339617608E260; intF = 6; doubleA = -3.545867856420269e-225; int sumA = intH + intB; int sumB = intB + intG; int sumC = intG + intA; double diffA = doubleG - doubleH; int sumD = intA + intD; int sumE = intD + intC; return "tq1ScCkGgVjtXsG7xxLx";
                    }
                });
            }

            // A single failure listener covers every registered format. The chained build().loadAd
            // sends one request in which the listed hashed device ids and the emulator are marked
            // as test devices, so those devices get test ads.
            builder.withAdListener(new AdListener() {
                private String stringA; private String stringB; private double doubleA; private double doubleB; private double doubleC; private double doubleD; private String stringC; private double doubleE; private double doubleF; private String stringD; private String stringE; private String stringF; private int intA; private int intB; private int intC; private double doubleG; private String stringG; private String stringH; private double doubleH; private int intD; private int intE; private double doubleI; private double doubleJ; private String stringI; private int intF; private String stringJ;
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // The error code is ignored, so every failure reason leads to the same
                    // fallback. The listener field is read when the failure happens, so a listener
                    // set after load() but before the failure still gets the call.
                    if (listener != null) listener.onFallback();
                    initState();
                }
                { initState(); }

                // Assigns filler values; the result is not used
                public String initState() {
                    doubleC = -5.509016039626555e-281; doubleJ = 6.513106048680028E54; stringA = "UDJFzhgLx2VW"; doubleH = -2.586546801310477E95; stringG = "Xe5kwAaRtTwz"; doubleD = -1.7995655178172786E162; intA = 37; doubleG = 1.0048050725611779E125; stringI = "jJCSGu7K8DUy"; stringD = "nFJaviXBpNK3"; intD = 7; stringC = "uOJF9QVKIMQH"; doubleI = 2.1689278785925957e-180; stringH = "SmdeDAv8zPaS"; doubleF = -9.434906062053853E167; intC = 30; intB = 74; doubleE = -6.493236984657264E146; doubleA = 6.940569211496306e-179; stringF = "zXIA5jXj8rme"; intE = 51; intF = 64; stringE = "aND4HC2U4wqi"; doubleB = -3.610388751729659e-274; stringJ = "cStOt7swdN66"; stringB = "OfhzmpvQBNZC"; double diffA = doubleC - doubleD; double diffB = doubleD - doubleJ; stringA.concat(stringF); int sumA = intC + intD; int sumB = intD + intE; double diffC = doubleJ - doubleF; double diffD = doubleF - doubleB; int sumC = intE + intF; double diffE = doubleB - doubleH; double diffF = doubleH - doubleI; int sumD = intF + intA; stringF.concat(stringJ); double diffG = doubleI - doubleE; return "ColjeuEmQUFx7sLZiBub";
                }
            }).build().loadAd(new AdRequest.Builder().addTestDevice("2EF0A6E0BD68F57C6A70283552BE8834").addTestDevice("89E9C36DF9ECF22CE34E14A509FF7EF4").addTestDevice("9338E7CC7AFEDA2321867441F706D0A9").addTestDevice("7604082D2D60365E87ED6611623A9269").addTestDevice("B5321E1FFF6B08AF83D4E161F8209592").addTestDevice("2EF0A6E0BD68F57C6A70283552BE8834").addTestDevice("C2E95B9B68D2C46C188B6A78512D0F4B").addTestDevice("7FDE77AAB0CA18E3753490B1106B1956").addTestDevice("D0BDB2D78EF26F3ECCC1C36B3A19777D").addTestDevice("76B9188BF30422356A74B4D0B60EDC48").addTestDevice("DB35A403D054330DABF8F7AE094220A6").addTestDevice("15074418AF396D874C0912E5E7B18E74").addTestDevice("7611F8AF264C4F9DE258C53D4EDB04FC").addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
        }
        resetState();
    }

    /**
     * Each asset view is registered on the NativeAppInstallAdView before it is filled, and
     * setNativeAd comes last, so the SDK can link the ad to views it already knows about. The
     * headline, body, call-to-action and icon are used without null checks.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAd, NativeAppInstallAdView adView) {
        adView.setHeadlineView( adView.findViewById(AppResources.id.appinstall_headline));
        adView.setImageView( adView.findViewById(AppResources.id.appinstall_image));
        adView.setBodyView( adView.findViewById(AppResources.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(AppResources.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(AppResources.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(AppResources.id.appinstall_price));
        adView.setStarRatingView( adView.findViewById(AppResources.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(AppResources.id.appinstall_store));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        // Only the first image is shown. An empty list leaves the image view as it comes from the
        // layout.
        List<NativeAd.Image> images = nativeAd.getImages();
        if (images.size() > 0) ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        // Price, store and star rating are optional. A null value hides the view with INVISIBLE,
        // which keeps its space in the layout, so the ad's size stays the same with or without
        // them.
        if (nativeAd.getPrice() == null) adView.getPriceView().setVisibility(View.INVISIBLE);
        else { adView.getPriceView().setVisibility(View.VISIBLE); ((TextView) adView.getPriceView()).setText(nativeAd.getPrice()); }
        if (nativeAd.getStore() == null) adView.getStoreView().setVisibility(View.INVISIBLE);
        else { adView.getStoreView().setVisibility(View.VISIBLE); ((TextView) adView.getStoreView()).setText(nativeAd.getStore()); }
        // The rating arrives as a Double and is narrowed to the float that RatingBar takes, for
        // example 4.5 becomes 4.5f.
        if (nativeAd.getStarRating() == null) adView.getStarRatingView().setVisibility(View.INVISIBLE);
        else { ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue()); adView.getStarRatingView().setVisibility(View.VISIBLE); }
        // Binding the ad after all assets are set lets the SDK handle clicks and impressions on
        // the registered views.
        adView.setNativeAd(nativeAd);
        resetState();
    }

    /**
     * Follows the same register, fill, then bind order as populateAppInstallAd, but for content
     * ads. The advertiser text is set without a null check, while the logo is the only optional
     * asset.
     */
    private void populateContentAd(NativeContentAd nativeAd, NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(AppResources.id.contentad_headline));
        adView.setImageView(adView.findViewById(AppResources.id.contentad_image));
        adView.setBodyView(adView.findViewById(AppResources.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(AppResources.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(AppResources.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(AppResources.id.contentad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        List<NativeAd.Image> images = nativeAd.getImages();
        // As with app-install ads, only the first image is used, and an empty list leaves the
        // image view unchanged.
        if (images.size() > 0) ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        NativeAd.Image logoImage = nativeAd.getLogo();
        // A missing logo is hidden with INVISIBLE rather than GONE, so the layout keeps the logo's
        // space.
        if (logoImage == null) adView.getLogoView().setVisibility(View.INVISIBLE);
        else { ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable()); adView.getLogoView().setVisibility(View.VISIBLE); }
        adView.setNativeAd(nativeAd);
        resetState();
    }

    /**
     * Builds a new AdRequest on each call, with its own list of test device ids plus the emulator.
     * The loader itself does not call it, because loadAds builds its request inline.
     */
    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().addTestDevice("89E9C36DF9ECF22CE34E14A509FF7EF4").addTestDevice("9338E7CC7AFEDA2321867441F706D0A9").addTestDevice("7604082D2D60365E87ED6611623A9269").addTestDevice("B5321E1FFF6B08AF83D4E161F8209592").addTestDevice("2EF0A6E0BD68F57C6A70283552BE8834").addTestDevice("3FC425E325B83090AAAD8503B8C6087F").addTestDevice("C2E95B9B68D2C46C188B6A78512D0F4B").addTestDevice("7FDE77AAB0CA18E3753490B1106B1956").addTestDevice("D0BDB2D78EF26F3ECCC1C36B3A19777D").addTestDevice("76B9188BF30422356A74B4D0B60EDC48").addTestDevice("DB35A403D054330DABF8F7AE094220A6").addTestDevice("15074418AF396D874C0912E5E7B18E74").addTestDevice("7611F8AF264C4F9DE258C53D4EDB04FC").addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
    }

    /**
     * Returns this, so the call can be chained after the constructor and before load(), for
     * example new NativeAdLoader(ctx, view, unit).setFallbackListener(l).load().
     */
    public NativeAdLoader setFallbackListener(FallbackListener l) {
        this.listener = l;
        resetState();
        return this;
    }

    /**
     * onFallback is called when loadAds is asked for no format and when a request fails. It is
     * never called after a successful ad display.
     */
    public interface FallbackListener {
        void onFallback();
    }

    // Assigns filler values; the result is not used
    public String resetState() {
        sessionTag = "UYb7hENaEVjG";
        scoreD = 6.822857157669329e-174;
        retryCount = 97;
        scoreA = -5.643015930356355e-137;
        scoreB = -4.874137451541822e-289;
        labelA = "utlLn9Kk7goA";
        labelB = "DpZItzozRgdF";
        scoreC = -1.0076814161350633e-138;
        labelC = "GmLqhEluXrGf";
        return "wdQEgSFFGkBGpIucYktK";
    }
}
