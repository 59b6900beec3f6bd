/*
 * Shows app-promotion notifications and opens store pages. scheduleDailyAlarm registers a daily
 * broadcast to AlarmReceiver once. When the alarm fires, AlarmReceiver fetches promos and calls
 * showNotificationAd, which loads the item's icon and posts it through showNotificationWithBitmap.
 * Tapping the notification broadcasts the item's appId back to AlarmReceiver. Two
 * SharedPreferences files keep state between calls.
 */
package com.lorrono.aesadsnetwork.notification;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;

import com.lorrono.aesadsnetwork.AppResources;
import com.lorrono.aesadsnetwork.adconfig2.PromoFetchTask;
import com.lorrono.aesadsnetwork.adconfig2.PromoItem;
import com.lorrono.aesadsnetwork.receivers.AlarmReceiver;
import com.lorrono.aesadsnetwork.services.CrashReportService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdNotificationHelper {
	private static final String TAG = AdNotificationHelper.class.getSimpleName();

	/**
	 * The package counts as installed exactly when getPackageInfo succeeds; NameNotFoundException
	 * gives false.
	 */
	public static boolean isAppInstalled(String packageName, Context context) {
		PackageManager pm = context.getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * Sets the daily repeating notification alarm once, but not before the start date.
	 */
	public static void scheduleDailyAlarm(Context context) {
		// The isSetAlarm flag persists, so once the alarm is registered every later call returns
		// early.
		final SharedPreferences sharedPreferences =
				context.getSharedPreferences("SetNotificationAdAlarm",
						Context.MODE_PRIVATE);

		boolean isSetAlarm = sharedPreferences.getBoolean("isSetAlarm",
				false);

		long currentTime = System.currentTimeMillis();
		// Before the parsed start moment nothing is registered and the flag stays unset, so a
		// later call tries again; a null parse result skips this check.
		Date startTime = CrashReportService.parseDate("06/01/2016 13:00:30");
		if (startTime != null) {
			if (currentTime < startTime
					.getTime()) {
				return;
			}
		}

		if (isSetAlarm)
			return;

		Intent myIntent = new Intent(context, AlarmReceiver.class);
		// This intent has no action, which AlarmReceiver reads as a cue to fetch and show a promo.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
				myIntent, 0);

		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		Calendar calendar = Calendar.getInstance();
		Calendar calNow = Calendar.getInstance();
		// HOUR 9 with PM gives 21:00:00 today; milliseconds are not cleared. Called at 10:15, the
		// first trigger is 21:00 that evening.
		calendar.set(Calendar.HOUR, 9);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.AM_PM, Calendar.PM);

		long triggerTime = calendar.getTimeInMillis();
		if (triggerTime < calNow.getTimeInMillis()) {
		}

		// If the start time is already past, as when called at 22:00, AlarmManager fires at once;
		// after that it repeats about every day and wakes the device.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime,
				AlarmManager.INTERVAL_DAY, pendingIntent);

		sharedPreferences.edit().putBoolean("isSetAlarm", true).apply();
		Log.d(TAG, "fireNotificationAd 111");
	}


	public static void showNotificationAd(final Context context, final PromoItem item) {
		Log.d(TAG, "fireNotificationAd 222");
		// Success reaches the SimpleTarget below and failure reaches onException, so both paths
		// post a notification.
		Glide.with(context).load(item.iconUrl)
				.asBitmap()
				.error(AppResources.DrawableIds.default_app)
				.listener(new RequestListener() {
					// When the load fails, the notification still goes out,
					// using the bundled default_app drawable as its large icon.
					@Override
					public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
						Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), AppResources.DrawableIds.default_app);

						showNotificationWithBitmap(context, item, bitmap);
						return false;
					}


					@Override
					public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
						// Returning false lets Glide hand the bitmap to the target, which posts
						// the notification.
						return false;
					}
				})

				.into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
						showNotificationWithBitmap(context, item, resource);
					}
				});

	}

	private static void showNotificationWithBitmap(Context context, PromoItem item, Bitmap resource) {
		Log.d(TAG, "fireNotificationAd showNotificationWithBitmap222");
		// Taps are routed back to AlarmReceiver; this action must match the string checked there,
		// and PCK_NAME carries item.appId as the store id.
		Intent intent = new Intent(context, AlarmReceiver.class);
		intent.setAction("com.notification.FireNotification");
		intent.putExtra("PCK_NAME", item.appId);

		// A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites
		// its PCK_NAME, so a tap opens the latest item.
		PendingIntent pIntent = PendingIntent.getBroadcast(context, 3016, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		// Auto-cancel removes the notification when tapped, while setOngoing stops it from being
		// swiped away.
		Notification notification = new NotificationCompat.Builder(context)
				.setSmallIcon(AppResources.DrawableIds.default_app)
				.setLargeIcon(resource)
				.setAutoCancel(true)
				.setContentTitle(item.title)
				.setContentText(context.getResources().getText(AppResources.StringIds.new_app)).setContentIntent(pIntent)
				.setOngoing(true)
				.build();


		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// The fixed id makes each new ad replace the one already shown.
		manager.notify(3016, notification);
	}

	public static void openAppOnStore(Context c, String packageName) {
		final SharedPreferences sp = c.getSharedPreferences("openAppOnStore",
				Context.MODE_PRIVATE);

		// The fetch finishes after this method has moved on, so the read below sees only an id
		// saved by an earlier fetch; an empty list saves nothing.
		new PromoFetchTask(new PromoFetchTask.PromoCallback() {
			@Override
			public void onPromosLoaded(List<PromoItem> list) {
				Log.d("tag", "list: " + list.size());
				if (list.size() > 0) {
					sp.edit().putString("APP_PCK", list.get(0).appId).apply();
				}
			}
		}, c).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		String pack = sp.getString("APP_PCK", null);
		// With no stored id, a fixed fallback package is opened.
		if (pack == null)
			pack = "com.multimedia.keypad.lock.screen";

		Uri uri = Uri.parse("market://details?id=" + pack);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);

		// The market: URI needs an installed store app; without one, ActivityNotFoundException
		// switches to the web store page for the same package.
		try {
			c.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			c.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + pack)));
		}
	}

	/* plays the pulse animation on the button */
	public static void playPulseAnimation(View mActionButton) {
		// This pulse scales between 0.85 and 1.1 over 150 ms, starting 100 ms after the call.
		final ObjectAnimator animator = createPulseAnimator(mActionButton, 0.85f, 1.1f, 150);
		animator.setStartDelay(100);
		animator.start();
	}

	/**
	 * Both axes share one keyframe set: scale 1, then scaleSmall at 27.5% of the duration,
	 * scaleBig at 69%, and 1 at the end. With 150 ms, the turns fall at about 41 ms and 104 ms.
	 */
	public static ObjectAnimator createPulseAnimator(View view, float scaleSmall, float scaleBig, int duration) {
		Keyframe k0 = Keyframe.ofFloat(0f, 1f);
		Keyframe k1 = Keyframe.ofFloat(0.275f, scaleSmall);
		Keyframe k2 = Keyframe.ofFloat(0.69f, scaleBig);
		Keyframe k3 = Keyframe.ofFloat(1f, 1f);
		PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe("scaleX", k0, k1, k2, k3);
		PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe("scaleY", k0, k1, k2, k3);
		ObjectAnimator pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
		pulseAnimator.setDuration(duration);
		return pulseAnimator;
	}
}
