/*
 * Activity subclass that declares nothing, so it runs as the plain platform Activity.
 */
package com.lorrono.aesadsnetwork.adconfig2;

import android.app.Activity;

public class AdHostActivityFour extends Activity {
    // Intentionally empty.
}
