/*
 * Posts each toast to the main looper so callers on background threads can show one; the resource
 * overload resolves the text first, on the caller's thread.
 */
package com.garrivia.musicapp.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Toasts from any thread: they are shown on the main thread. */
public class ToastHelper {

    public static void show(Context context, int resId, int duration) {
        show(context, context.getString(resId), duration);
    }

    public static void show(final Context context, final String text, final int duration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), text, duration).show();
            }
        });
    }
}
