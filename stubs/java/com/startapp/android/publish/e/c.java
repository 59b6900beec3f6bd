/* Stand-in for the StartApp SDK (not served): a plain local replacement that lets the app's code run; no ad service. */
package com.startapp.android.publish.e;

import android.content.Context;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.a.a_2;
import com.startapp.android.publish.model.AdPreferences;
import com.startapp.android.publish.model.GetAdRequest;

/** Base of the SDK's ad loaders: builds the request for its placement. */
public abstract class c {
    protected final AdPreferences.Placement placement;

    protected c(Context context, a_2 ad, AdPreferences preferences, AdEventListener listener, AdPreferences.Placement placement) {
        this.placement = placement;
    }

    protected abstract void a(Ad ad);

    protected GetAdRequest e() {
        return new GetAdRequest(placement);
    }
}
