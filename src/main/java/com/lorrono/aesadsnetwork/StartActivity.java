/*
 * Sends the user to a package's store listing through a market: URI, and when no activity can
 * handle that, to the same listing over a web URL.
 */
package com.lorrono.aesadsnetwork;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class StartActivity {

    /** Opens the store page of a package, on the web when no store app answers. */
    public static void openApp(Context context, String packageId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId));
        // NEW_TASK lets a context that is not an activity, such as an application or service,
        // start the activity; the fallback intent adds it too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageId))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
