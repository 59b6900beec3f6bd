/*
 * Subclass of c that is fixed to the INAPP_BANNER placement. It ignores the ad passed to a(Ad),
 * and it adjusts the request that c builds in e().
 */
package com.startapp.android.publish.e;

import android.content.Context;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.a.a_2;
import com.startapp.android.publish.model.AdPreferences;
import com.startapp.android.publish.model.GetAdRequest;
import com.startapp.android.publish.model.MetaData;

public class e extends c{
	
	public e(Context context, a_2 ad, AdPreferences adPreferences, AdEventListener adListener) {
		super(context, ad, adPreferences, adListener, AdPreferences.Placement.INAPP_BANNER);
	}

	@Override
	protected void a(Ad ad) {
	}
	
	@Override
	protected GetAdRequest e() {
		GetAdRequest req = super.e();
		// Replaces any ads number that the request from c already held with the count from the
		// banner options in the shared MetaData instance.
		req.setAdsNumber(MetaData.getInstance().getBannerOptions().f());
		return req;
	}
	

}
