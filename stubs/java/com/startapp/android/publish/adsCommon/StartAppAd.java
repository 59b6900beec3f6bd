/* Stand-in for the StartApp SDK (not served): a plain local replacement that lets the app's code run; no ad service. */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/** loadAd makes the ad ready; showAd shows a plain "Ad" dialog, reports it displayed, and hidden when it is closed. */
public class StartAppAd extends Ad {
    public enum AdMode { AUTOMATIC }

    private final Context context;
    private boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void disableSplash() {
    }

    public static void onBackPressed(Activity activity) {
    }

    public void loadAd(AdMode mode) {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(final AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        Dialog dialog = new Dialog(context);
        dialog.setTitle("Ad");
        dialog.setContentView(new com.startapp.android.publish.ads.banner.Banner(context));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.adHidden(StartAppAd.this);
            }
        });
        dialog.show();
        listener.adDisplayed(this);
        return true;
    }
}
