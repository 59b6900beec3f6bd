/*
 * Robolectric tests for two ad views. A BannerAdView must add its view to the given
 * RelativeLayout, hidden and pinned to the bottom centre, and make it visible showing Ad once
 * loadAd's work has run on the main looper. An InterstitialAdManager is expected to raise one
 * toast when its ad loads and another when, after showing, it loads the next.
 */
package com.lorrono.aesadsnetwork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bannerJoinsItsParentHiddenAndShowsOnceLoaded() {
        RelativeLayout adParent = new RelativeLayout(app);
        BannerAdView banner = new BannerAdView(app, adParent);
        View adView = adParent.getChildAt(0);
        assertEquals(View.GONE, adView.getVisibility());
        // getRules is indexed by rule verb, and RelativeLayout.TRUE marks a rule that is set.
        int[] rules = ((RelativeLayout.LayoutParams) adView.getLayoutParams()).getRules();
        assertEquals("at the bottom", RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals("in the middle", RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);

        banner.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals("Ad", ((TextView) ((android.view.ViewGroup) adView).getChildAt(0)).getText().toString());
    }

    @Test
    public void interstitialShowsOnLoadAndLoadsTheNextAfterClose() {
        InterstitialAdManager manager = new InterstitialAdManager(app, true);
        manager.loadInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast count is read as the number of ads loaded.
        assertEquals(1, ShadowToast.shownToastCount());

        manager.showInterstitial();
        assertEquals("the next ad is loaded after the first was closed", 2, ShadowToast.shownToastCount());
    }
}
