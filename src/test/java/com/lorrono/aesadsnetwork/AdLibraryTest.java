/*
 * Runs the ad library's tasks, dialogs, interstitials, daily alarm and ad views under Robolectric,
 * then checks what they leave behind: values in the "AdmobAsyncTask" preferences, started
 * activities, scheduled alarms, posted notifications and views added to containers. Tests that
 * need network answers first call serve, which starts AdServers on a data folder and keeps it in
 * servers so that the @After method can stop it. Background work is waited on with Harness.await
 * or AsyncTask.get, and main-thread work is run by idling the main looper before the assertions.
 * Before each test one package is marked installed, and the expected picks of apps not installed
 * are set against that.
 */
package com.lorrono.aesadsnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.garrivia.musicapp.testing.Harness.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.lorrono.aesadsnetwork.adconfig.AdmobKeyTask;
import com.lorrono.aesadsnetwork.adconfig.CountryCheckTask;
import com.lorrono.aesadsnetwork.adconfig.NativeAppsTask;
import com.lorrono.aesadsnetwork.adconfig.PromoteCodeTask;
import com.lorrono.aesadsnetwork.adconfig2.PromoItem;
import com.lorrono.aesadsnetwork.notification.AdNotificationHelper;
import com.lorrono.aesadsnetwork.receivers.AlarmReceiver;
import com.garrivia.musicapp.testing.Harness;
import com.musicplayer.garrivia.mp3.R;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AdServers;

@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every test reads and writes the library's state through this file, so the preference names
     * and values asserted below are the ones the library is expected to use.
     */
    private final SharedPreferences adPrefs = app.getSharedPreferences("AdmobAsyncTask", Context.MODE_PRIVATE);
    /**
     * Stays null in tests that never call serve, which is why stopServers checks it first.
     */
    private AdServers servers;

    @Before
    public void installedApps() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.radiowaves";
        // The shadow package manager reports this package as installed for the whole test.
        shadowOf(app.getPackageManager()).installPackage(installed);
    }

    @After
    public void stopServers() {
        if (servers != null) servers.stop();
    }

    private void serve(File data) throws Exception {
        servers = new AdServers(data).start();
    }

    /** The served data with another geo table. */
    private static File dataWithGeo(String table) throws Exception {
        // The shared stubs/server folder is copied first, so overwriting geo.txt in the copy
        // leaves the folder the other tests serve unchanged.
        File copy = Harness.copy(new File("stubs/server"));
        Files.write(new File(copy, "geo.txt").toPath(), table.getBytes("UTF-8"));
        return copy;
    }

    @Test
    public void adTasksStoreTheKeysAndTheCountryCheckReadsTheGeoAnswer() throws Exception {
        serve(dataWithGeo("127.0.0.1 | Hanoi | Vietnam | VN\n"));
        AdmobKeyTask.startAdTasks(app);
        // The condition waits for both the interstitial key and the IS_VN flag, so the assertions
        // run only once both have been written.
        await(() -> adPrefs.contains(AdmobKeyTask.KEY_INT_SMART) && adPrefs.getBoolean("IS_VN", false));
        assertEquals(1, adPrefs.getInt(AdmobKeyTask.KEY_ADMOB_ENABLE, 0));
        assertEquals("ca-app-pub-0000000000000000/0000000000", adPrefs.getString(AdmobKeyTask.KEY_ADMOB_ID, null));
    }

    @Test
    public void theCountryCheckLeavesOtherCountriesAndFindsTheSimCountry() throws Exception {
        serve(new File("stubs/server"));
        // get blocks until the task's background work and result are done, or throws
        // TimeoutException after 10 seconds; with the unchanged geo table, IS_VN must stay false.
        new CountryCheckTask(app).execute().get(10, TimeUnit.SECONDS);
        assertFalse(adPrefs.getBoolean("IS_VN", false));
        // The servers are stopped before the second run, so the IS_VN true asserted there has to
        // come from the SIM country alone.
        servers.stop();

        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("VN");
        new CountryCheckTask(app).execute().get(10, TimeUnit.SECONDS);
        assertTrue(adPrefs.getBoolean("IS_VN", false));
    }

    @Test
    public void moreAppsShowsTheTopSixOthersByPriorityAndATapOpensTheStore() throws Exception {
        serve(new File("stubs/server"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new AppsDialogFragment().show(host.getSupportFragmentManager(), "apps");
        // show commits the fragment transaction later on the main thread; idling the looper runs
        // it, so findFragmentByTag can return the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AppsDialogFragment dialog = (AppsDialogFragment) host.getSupportFragmentManager().findFragmentByTag("apps");
        final GridView grid = (GridView) dialog.getView().findViewById(R.id.grid_view);
        // The adapter is filled after a background load, so its count is polled until items
        // arrive; then exactly six are expected, in the order listed in titles.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        assertEquals(6, grid.getAdapter().getCount());
        String[] titles = {"Flash Light", "Word Quiz", "Chess Club", "Step Counter", "Sky Weather", "Photo Frame"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((PromoItem) grid.getAdapter().getItem(i)).title);
        }
        // getView with a null convertView builds a fresh cell for position 0, which is used both
        // to read its name and as the view passed to performItemClick.
        ViewGroup cell = (ViewGroup) grid.getAdapter().getView(0, null, grid);
        assertEquals("Flash Light", ((TextView) cell.findViewById(R.id.name)).getText().toString());
        final android.widget.ImageView icon = (android.widget.ImageView) grid.getChildAt(0).findViewById(R.id.image);
        // The icon counts as loaded once its drawable no longer comes from the default_app
        // resource.
        await(() -> icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() != R.drawable.default_app);

        // Position 0 and id 0 go to the grid's item click listener, and the test then expects an
        // activity started with the store link of the first app.
        grid.performItemClick(cell, 0, 0);
        assertEquals("market://details?id=com.example.flashlight",
                shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    public void thePromoInterstitialOpensForTheFirstEnabledAppNotInstalled() throws Exception {
        serve(new File("stubs/server"));
        InterstitialLoader.launch(app);
        AtomicReference<Intent> started = new AtomicReference<>();
        // getNextStartedActivity takes the intent off the queue, so updateAndGet keeps the first
        // non-null one instead of letting a later poll replace it with null.
        await(() -> started.updateAndGet(s -> s != null ? s : shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MyInterstitialActivity.class.getName(), started.get().getComponent().getClassName());
        assertEquals("com.example.notepad", started.get().getStringExtra("APP_PCK"));
        assertEquals("http://promo.example/icons/notepad.png", started.get().getStringExtra("APP_URL_IMAGE"));
    }

    @Test
    public void theDailyAlarmIsSetOnceAndPostsTheTopAppWhoseTapOpensTheStore() throws Exception {
        serve(new File("stubs/server"));
        AdNotificationHelper.scheduleDailyAlarm(app);
        // Scheduling twice must still leave a single alarm, repeating every
        // AlarmManager.INTERVAL_DAY milliseconds.
        AdNotificationHelper.scheduleDailyAlarm(app);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(AlarmManager.INTERVAL_DAY, shadowOf(alarms).getScheduledAlarms().get(0).getIntervalMs());

        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Flash Light", shadowOf(posted).getContentTitle().toString());

        // getSavedIntent gives the intent wrapped in the notification's content PendingIntent, and
        // handing it back to the receiver plays the tap.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        new AlarmReceiver().onReceive(app, tap);
        assertEquals("market://details?id=com.example.flashlight", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void promoteCodesAreStoredAndNativeAppsGivesTheFirstNotInstalled() throws Exception {
        serve(new File("stubs/server"));
        PromoteCodeTask.startPromoteCodeTask(app);
        // Only the recovery codes key is awaited; the assertions after it expect the app config
        // flag and the comma-joined promote codes to be in place by then.
        await(() -> adPrefs.contains(PromoteCodeTask.KEY_RECOVERY_CODES));
        assertTrue(adPrefs.getBoolean(PromoteCodeTask.KEY_APP_CONFIG, false));
        assertEquals("MUSIC-2026,MUSIC-VIP", adPrefs.getString(PromoteCodeTask.KEY_PROMOTE_CODES, null));
        assertEquals("RESTORE-7", adPrefs.getString(PromoteCodeTask.KEY_RECOVERY_CODES, null));

        AtomicReference<PromoItem> loaded = new AtomicReference<>();
        // The listener is loaded::set, so the awaited value is the PromoItem that the task hands
        // back.
        new NativeAppsTask(app).setListener(loaded::set).execute();
        await(() -> loaded.get() != null);
        assertEquals("com.example.notepad", loaded.get().appId);
    }

    @Test
    public void interstitialGatingAndTheBannerAndNativeAdsOnTheSdk() throws Exception {
        // Counts close callbacks; an AtomicReference lets the lambdas change the count.
        AtomicReference<Integer> closes = new AtomicReference<>(0);
        // Each of the first three loads is made with one gate set (IS_VN true, then an enable
        // value of 3, then IS_REMOVED_ADS true), and none of them may reach the listener.
        adPrefs.edit().putBoolean("IS_VN", true).commit();
        new InterstitialAdController(app, true).setListener(() -> closes.set(closes.get() + 1)).loadAd();
        adPrefs.edit().putBoolean("IS_VN", false).putInt("Keys.KEY_ADMOB_ENABLE", 3).commit();
        new InterstitialAdController(app, true).setListener(() -> closes.set(closes.get() + 1)).loadAd();
        adPrefs.edit().putBoolean("IS_REMOVED_ADS", true).putInt("Keys.KEY_ADMOB_ENABLE", 1).commit();
        new InterstitialAdController(app, true).setListener(() -> closes.set(closes.get() + 1)).loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(0), closes.get());
        adPrefs.edit().putBoolean("IS_REMOVED_ADS", false).commit();
        // With IS_REMOVED_ADS cleared and the enable value left at 1, this load is expected to
        // show its ad, and the listener must count exactly one close.
        new InterstitialAdController(app, true).setListener(() -> closes.set(closes.get() + 1)).loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("heard once, when the shown ad is closed", Integer.valueOf(1), closes.get());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout bannerContainer = new FrameLayout(host);
        host.setContentView(bannerContainer);
        AdBannerHelper.showBanner(bannerContainer, host);
        shadowOf(Looper.getMainLooper()).idle();
        // showBanner is expected to put a NativeExpressAdView as the container's first child, and
        // that view's first child shows the text Ad.
        NativeExpressAdView banner = (NativeExpressAdView) bannerContainer.getChildAt(0);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());

        FrameLayout nativeContainer = new FrameLayout(host);
        new NativeAdLoader(host, nativeContainer, "unit-7").load();
        shadowOf(Looper.getMainLooper()).idle();
        NativeAppInstallAdView ad = (NativeAppInstallAdView) nativeContainer.getChildAt(0);
        // The native ad view is expected to show the app's name as headline, the ad unit id given
        // to the loader as body, and an icon drawable.
        assertEquals(app.getString(R.string.app_name), ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals("unit-7", ((TextView) ad.getBodyView()).getText().toString());
        assertNotNull(((android.widget.ImageView) ad.getIconView()).getDrawable());
    }
}
