/*
 * Empty Activity subclass with no behaviour beyond the plain Activity base.
 */
package com.lorrono.aesadsnetwork.adconfig2;

import android.app.Activity;

public class AdHostActivityFive extends Activity {
    // Intentionally empty.
}
