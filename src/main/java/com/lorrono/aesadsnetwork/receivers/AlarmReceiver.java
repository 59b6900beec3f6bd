/*
 * Handles two kinds of broadcast for promo notifications. A FireNotification intent comes from
 * tapping an ad and opens the store page for its PCK_NAME. Any other intent, including the daily
 * alarm, fetches promos and shows the first one.
 */
package com.lorrono.aesadsnetwork.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.lorrono.aesadsnetwork.adconfig2.PromoFetchTask;
import com.lorrono.aesadsnetwork.adconfig2.PromoItem;
import com.lorrono.aesadsnetwork.notification.AdNotificationHelper;

import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {
	private static final String TAG = AlarmReceiver.class.getSimpleName();

	@Override
	public void onReceive(final Context context, Intent receivedIntent) {
		if (receivedIntent != null) {
			String action = receivedIntent.getAction();
			if (action != null && action.equals("com.notification.FireNotification")) {
				String pName = receivedIntent.getStringExtra("PCK_NAME");
				if (pName == null) {
					// Without the extra, this app's own store page is opened.
					pName = context.getPackageName();
				}
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri
							.parse("market://details?id=" + pName));
					// A receiver context is not an activity, so starting one needs the new-task
					// flag; any failure is only printed.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}
		}
		new PromoFetchTask(new PromoFetchTask.PromoCallback() {
			@Override
			public void onPromosLoaded(List<PromoItem> list) {
				Log.d(TAG, "fireNotificationAd 333");
				// A null or empty list posts nothing.
				if (list != null && list.size() > 0) {
					AdNotificationHelper.showNotificationAd(context, list.get(0));
				}
			}
		}, context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
