package com.lorrono.aesadsnetwork;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

public final class AdBannerHelper {
    // Filler state written by initConfig(); the values are not read elsewhere.
    private String zoneName;
    private String slotLabel;
    private String frameLabel;
    private int columnIndex;
    private double fadeLevel;
    private double offsetRatio;
    private double tiltAngle;
    private double alphaLevel;
    private String styleName;
    private String bannerTag;
    private int slotIndex;
    private int rowIndex;
    private double densityRatio;
    private String themeName;
    private int tileCount;
    private int refreshCount;
    private int retryCount;
    private String layoutKey;
    private double scaleFactor;
    private double aspectRatio;
    private double zoomLevel;
    private int frameCount;
    private String placementName;

    public AdBannerHelper() {
        initConfig();
    }

    public String initConfig() {
        bannerTag = "qjJ24VYSiJOj";
        retryCount = 41;
        scaleFactor = -76.0;
        slotLabel = "a1eZrCurhPyh";
        placementName = "gfFEBdMZhDdC";
        aspectRatio = -1.7074873093401245e-286;
        refreshCount = 11;
        fadeLevel = -2.6815615859885194E154;
        layoutKey = "Kv6T6xcizLgz";
        slotIndex = 82;
        alphaLevel = -6.583406255243841e-120;
        zoomLevel = 3.36050590815835e-73;
        styleName = "A9fXh65xYpSk";
        rowIndex = 29;
        columnIndex = 60;
        themeName = "u4LNRxwOsJlR";
        zoneName = "f3bFHhuq82yk";
        tileCount = 19;
        frameCount = 77;
        tiltAngle = 3.5474171411291632e-295;
        frameLabel = "evt6G2I9wz3q";
        offsetRatio = 4.452914942395056e-187;
        densityRatio = 2.4389618155428485e-260;
        double scaleGap = scaleFactor - densityRatio;
        double densityGap = densityRatio - offsetRatio;
        double offsetGap = offsetRatio - fadeLevel;
        layoutKey.concat(frameLabel);
        return "QXB9ErlkwNmXixUXwShk";
    }
    // Convenience helpers for showing the AdMob banner inside a view.
    // Uses the ad_unit_id string resource as the Ad Unit ID.

    public static void showBanner(ViewGroup bannerContainer, Activity activity) {
        showBannerWithListener(bannerContainer, activity, null);
    }

    /**
     * Variant that allows providing an AdListener so callers can react to load events.
     */
    /**
     * Create a NativeExpressAdView that is wrapper-friendly for responsive parents.
     * Ad width will fill the container width and height is a sensible ratio based on the device smallest width (sw<N>dp).
     */
    public static void showBannerWithListener(final ViewGroup bannerContainer, final Activity activity, final AdListener listener) {
        // Post to view to ensure we know the container width; layout may not have happened yet
        bannerContainer.post(new Runnable() {
            // Filler state written by prepareState(); the values are not read elsewhere.
            private String formatName;
            private String keywordText;
            private String unitLabel;
            private String languageTag;
            private double heightScale;
            private String categoryName;
            private int loadCount;
            private int errorCount;
            private double latencyValue;
            private double viewRate;
            private double ceilingPrice;
            private String sizeLabel;
            private int impressionCount;
            private double floorPrice;
            private String locationLabel;
            private double widthScale;
            private String adTag;
            private String requestTag;
            private double clickRate;
            private String contentLabel;
            private double fillRate;
            private double bidValue;
            private int clickCount;
            private double revenueValue;

            {
                prepareState();
            }

            @Override
            public void run() {
                NativeExpressAdView adView = new NativeExpressAdView(bannerContainer.getContext());

                int sw = smallestWidthDp(activity); // returns approx sw in dp

                AdSize adSize;
                // Make the ad wrapper responsive: width = match_parent, height = ratio * container width
                if (sw >= 720) { // sw720dp+
                    int maxContentWidth = 700; // max content width
                    int width = Math.min(bannerContainer.getWidth(), maxContentWidth);
                    float ratio = 0.5f; // example ratio for large sw
                    int height = (int) (width * ratio);
                    adSize = new AdSize(ViewGroup.LayoutParams.MATCH_PARENT, height);
                } else if (sw >= 600) { // sw600dp+
                    int maxContentWidth = 580;
                    int width = Math.min(bannerContainer.getWidth(), maxContentWidth);
                    float ratio = 0.5f; // example ratio for medium sw
                    int height = (int) (width * ratio);
                    adSize = new AdSize(ViewGroup.LayoutParams.MATCH_PARENT, height);
                } else {
                    // Default/smaller devices: fill container width and use a reasonable ratio
                    int maxContentWidth = 300; // conservative default max
                    int width = Math.min(bannerContainer.getWidth(), maxContentWidth);
                    float ratio = 0.5f;
                    int height = (int) (width * ratio);
                    adSize = new AdSize(ViewGroup.LayoutParams.MATCH_PARENT, height);
                }

                adView.setAdSize(adSize);
                adView.setAdUnitId(bannerContainer.getContext().getString(AppResources.StringIds.ad_unit_id));
                bannerContainer.addView(adView);

                AdRequest request = new AdRequest.Builder().build();
                adView.loadAd(request);

                if (listener != null) {
                    adView.setAdListener(listener);
                }
                prepareState();
            }

            public String prepareState() {
                adTag = "rnXrdDkVEFtT";
                widthScale = 4.438241977961874E119;
                loadCount = 38;
                heightScale = 1.6142958309021893e-42;
                fillRate = -8.349984002672172E164;
                clickRate = 1.3215102409688553e-186;
                clickCount = 95;
                viewRate = 1.8952380993525914e-175;
                unitLabel = "LaFMIq9b7y3d";
                errorCount = 4;
                bidValue = 2.8888949165808538e-33;
                formatName = "dpKOpQsGyYvl";
                floorPrice = 1.466720430390174e-276;
                ceilingPrice = -5.132588897757296E170;
                sizeLabel = "Y5jB33cr9Yvu";
                requestTag = "A2ARCy5lvyzw";
                contentLabel = "gdCuDZTGRLJI";
                keywordText = "GVX2d7GcZnZB";
                categoryName = "JRvOxp5j2bji";
                revenueValue = 3.2014130034570514E115;
                latencyValue = 5.233433375297671e-232;
                languageTag = "jifaujV7OBWa";
                locationLabel = "tlH9ymCjXcdg";
                impressionCount = 83;
                int totalClicks = clickCount + loadCount;
                int totalLoads = loadCount + impressionCount;
                double priceSpread = ceilingPrice - clickRate;
                return "WftW3E3cCy38GaxKVhg3";
            }
        });
    }

    private static int smallestWidthDp(Activity activity) {
        // compute smallestWidthDp from display metrics
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // approximate: smallest width in dp = min(widthPx, heightPx) / density
        int widthPx = dm.widthPixels;
        int heightPx = dm.heightPixels;
        float density = dm.density;
        int smallest = (int) Math.min(widthPx / density, heightPx / density);
        return smallest;
    }
}
