/*
 * Stand-in for the phone's home screen under Robolectric, whose widget manager drops updates sent
 * by provider: an update for a provider reaches each of its widgets, as the launcher shows them.
 * Registered by the phone stand-in and the tests, never by the app's own code.
 */
package stubs.phone;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@Implements(AppWidgetManager.class)
public class PhoneWidgets extends ShadowAppWidgetManager {

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        updateAppWidget(getAppWidgetIds(provider), views);
    }
}
