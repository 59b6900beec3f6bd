/* Stand-in for Google Mobile Ads (not served): a plain local replacement that lets the app's ad code run; no ad service. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Interstitial: loads at once, shows a plain "Ad" and reports it closed. */
public class f {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private a_2 listener;
    private String adUnitId;
    private boolean loaded;

    public f(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(c request) {
        main.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) listener.a();
            }
        });
    }

    public boolean d() {
        return loaded;
    }

    public void g() {
        if (!loaded) return;
        loaded = false;
        Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.b();
            }
        });
    }
}
