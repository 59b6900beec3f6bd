/* Stand-in for the StartApp SDK (not served): a plain local replacement that lets the app's code run; no ad service. */
package com.startapp.android.publish.model;

public class GetAdRequest {
    private final AdPreferences.Placement placement;
    private int adsNumber = 1;

    public GetAdRequest(AdPreferences.Placement placement) {
        this.placement = placement;
    }

    public void setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
    }
}
