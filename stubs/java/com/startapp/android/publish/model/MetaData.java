/* Stand-in for the StartApp SDK (not served): a plain local replacement that lets the app's code run; no ad service. */
package com.startapp.android.publish.model;

public class MetaData {
    private static final MetaData INSTANCE = new MetaData();
    private final BannerOptions bannerOptions = new BannerOptions();

    public static MetaData getInstance() {
        return INSTANCE;
    }

    public BannerOptions getBannerOptions() {
        return bannerOptions;
    }

    public static class BannerOptions {
        /** Ads per banner request. */
        public int f() {
            return 1;
        }
    }
}
