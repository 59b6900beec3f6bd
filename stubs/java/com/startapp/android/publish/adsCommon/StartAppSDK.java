/* Stand-in for the StartApp SDK (not served): a plain local replacement that lets the app's code run; no ad service. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
